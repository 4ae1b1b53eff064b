/*
 * Sends requests to the online music service through one Ktor client on the OkHttp engine. Each
 * public method passes an endpoint path, a login flag and a body builder to post. post applies
 * configureClient's headers, builds the body with context(client) and then runs any extra builder
 * steps. locale, visitorData and dataSyncId are shared mutable state, read into each body's
 * context at the moment the request is built. Setting proxy or proxyAuth replaces the client, and
 * responses come back as raw Ktor HttpResponse objects.
 */
package app.innertube

import com.echo.innertube.models.YouTubeClient
import com.echo.innertube.models.YouTubeLocale
import com.echo.innertube.models.body.AccountMenuBody
import com.echo.innertube.models.body.Action
import com.echo.innertube.models.body.BrowseBody
import com.echo.innertube.models.body.EditPlaylistBody
import com.echo.innertube.models.body.GetQueueBody
import com.echo.innertube.models.body.GetSearchSuggestionsBody
import com.echo.innertube.models.body.GetTranscriptBody
import com.echo.innertube.models.body.LikeBody
import com.echo.innertube.models.body.NextBody
import com.echo.innertube.models.body.PlayerBody
import com.echo.innertube.models.body.PlaylistDeleteBody
import com.echo.innertube.models.body.SearchBody
import com.echo.innertube.models.body.SubscribeBody
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import java.net.Proxy
import java.util.Base64
import java.util.Locale

/**
 * The online music service's HTTP client: one Ktor client set up by [ClientConfigurator], and one
 * request a service endpoint. Each request posts the endpoint's body with the context of the given
 * [YouTubeClient] and returns the raw response; [innertube.InnerTubeApi] turns them into pages.
 */
class InnerTubeClient {
    /**
     * gl is the default locale's country, or "US" when that country is empty (a language-only
     * locale). hl is the full language tag, so an en-GB device sends gl "GB" and hl "en-GB".
     */
    var locale = YouTubeLocale(gl = Locale.getDefault().country.ifEmpty { "US" }, hl = Locale.getDefault().toLanguageTag())
    /**
     * When set, it goes into every body's context and into the X-Goog-Visitor-Id header.
     */
    var visitorData: String? = null
    var dataSyncId: String? = null

    /** The signed-in account's cookie, sent with requests that act for the account. */
    var cookie: String? = null

    /**
     * Each assignment closes the current client and builds a new one, even when the value is
     * equal.
     */
    var proxy: Proxy? = null
        set(value) {
            field = value
            rebuild()
        }

    /** The Proxy-Authorization value the proxy authenticator answers with. */
    var proxyAuth: String? = null
        set(value) {
            field = value
            rebuild()
        }

    /**
     * The cast gives ClientConfigurator the OkHttp configuration-block type that
     * HttpClient(engine, block) takes; build hands it this instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun build() = HttpClient(OkHttp, ClientConfigurator(this, 0) as HttpClientConfig<OkHttpConfig>.() -> Unit)

    /**
     * Built once when the instance is created and replaced only by rebuild, since the setter is
     * private.
     */
    var httpClient = build()
        private set

    /**
     * The old client is closed before its replacement is assigned, so later calls see only the new
     * one.
     */
    private fun rebuild() {
        httpClient.close()
        httpClient = build()
    }

    /**
     * The Cookie header is sent only when setLogin is true and a cookie is set. The visitor header
     * is sent whenever visitorData is non-null, whatever the login flag.
     */
    fun configureClient(builder: HttpRequestBuilder, client: YouTubeClient, setLogin: Boolean) = with(builder) {
        contentType(ContentType.Application.Json)
        userAgent(client.userAgent)
        visitorData?.let { header("X-Goog-Visitor-Id", it) }
        if (setLogin) cookie?.let { header("Cookie", it) }
    }

    /**
     * Built again for every request, so a locale change applies from the next call on.
     */
    private fun context(client: YouTubeClient) = client.toContext(locale, visitorData, dataSyncId)

    /**
     * body is called inside the request builder, so its context reflects the state when the
     * request is built. extra runs last and can add URL parameters.
     */
    private suspend fun post(path: String, client: YouTubeClient, setLogin: Boolean, body: (YouTubeClient) -> Any, extra: HttpRequestBuilder.() -> Unit = {}) =
        httpClient.post(path) {
            configureClient(this, client, setLogin)
            setBody(body(client))
            extra()
        }

    /**
     * The continuation goes in the URL query, not in the body; browse instead puts it in the body.
     */
    suspend fun search(client: YouTubeClient, query: String? = null, params: String? = null, continuation: String? = null) =
        post("search", client, false, { SearchBody(context(it), query, params) }) {
            continuation?.let { parameter("continuation", it) }
        }

    /**
     * Sent without the cookie.
     */
    suspend fun getSearchSuggestions(client: YouTubeClient, input: String) =
        post("music/get_search_suggestions", client, false, { GetSearchSuggestionsBody(context(it), input) })

    /**
     * The cookie is sent only when the caller passes setLogin = true.
     */
    suspend fun browse(client: YouTubeClient, browseId: String? = null, params: String? = null, continuation: String? = null, setLogin: Boolean = false) =
        post("browse", client, setLogin, { BrowseBody(context(it), browseId, params, continuation) })

    /**
     * Always sends the cookie, when one is set.
     */
    suspend fun next(
        client: YouTubeClient, videoId: String?, playlistId: String?, playlistSetVideoId: String?,
        index: Int?, params: String?, continuation: String? = null,
    ) = post("next", client, true, { NextBody(context(it), videoId, playlistId, playlistSetVideoId, index, params, continuation) })

    /**
     * Always sends the cookie, when one is set.
     */
    suspend fun player(client: YouTubeClient, videoId: String, playlistId: String?) =
        post("player", client, true, { PlayerBody(context(it), videoId, playlistId) })

    /**
     * Sent without the cookie; videoIds and playlistId may both be null.
     */
    suspend fun getQueue(client: YouTubeClient, videoIds: List<String>?, playlistId: String?) =
        post("music/get_queue", client, false, { GetQueueBody(context(it), videoIds, playlistId) })

    /** The transcript's params name the song: its id, base64-encoded. */
    suspend fun getTranscript(client: YouTubeClient, videoId: String) =
        post("get_transcript", client, false, { GetTranscriptBody(context(it), Base64.getUrlEncoder().encodeToString(videoId.toByteArray())) })

    /**
     * The actions are sent in the list's order, in one request.
     */
    suspend fun editPlaylist(client: YouTubeClient, playlistId: String, actions: List<Action>) =
        post("browse/edit_playlist", client, true, { EditPlaylistBody(context(it), playlistId, actions) })

    suspend fun deletePlaylist(client: YouTubeClient, playlistId: String) =
        post("playlist/delete", client, true, { PlaylistDeleteBody(context(it), playlistId) })

    /**
     * The flag chooses the path, "like/like" or "like/removelike", and the body is the same for
     * both.
     */
    suspend fun like(client: YouTubeClient, target: LikeBody.Target, like: Boolean) =
        post(if (like) "like/like" else "like/removelike", client, true, { LikeBody(context(it), target) })

    /**
     * The one channel id is sent as a single-element list, and the flag chooses between subscribe
     * and unsubscribe.
     */
    suspend fun subscribe(client: YouTubeClient, channelId: String, subscribe: Boolean) =
        post(if (subscribe) "subscription/subscribe" else "subscription/unsubscribe", client, true, { SubscribeBody(context(it), listOf(channelId)) })

    /**
     * Requests the signed-in account's menu, with the cookie.
     */
    suspend fun accountMenu(client: YouTubeClient) =
        post("account/account_menu", client, true, { AccountMenuBody(context(it)) })
}
