/*
 * Declares serializer objects, each handing every KSerializer call (its descriptor, serialize and
 * deserialize) to the generated serializer of one model through Kotlin's by delegation. Code that
 * names one of these objects therefore encodes and decodes that model exactly as the model's own
 * serializer does.
 */
package innertube.serializers

import com.echo.innertube.models.Icon
import com.echo.innertube.models.MusicShelfRenderer
import com.echo.innertube.models.NavigationEndpoint
import com.echo.innertube.models.PlaylistPanelRenderer
import com.echo.innertube.models.ResponseContext
import com.echo.innertube.models.Runs
import com.echo.innertube.models.ToggledServiceEndpoint
import kotlinx.serialization.KSerializer

// The names the given serializers use for the serializers of models that have no given one.
object NavigationEndpointSerializer : KSerializer<NavigationEndpoint> by NavigationEndpoint.serializer()
/**
 * None of these objects keeps state of its own, and another model is added the same way, in one
 * line.
 */
object IconSerializer : KSerializer<Icon> by Icon.serializer()
object RunsSerializer : KSerializer<Runs> by Runs.serializer()
object ToggledServiceEndpointSerializer : KSerializer<ToggledServiceEndpoint> by ToggledServiceEndpoint.serializer()
object ResponseContextSerializer : KSerializer<ResponseContext> by ResponseContext.serializer()
object MusicShelfRendererSerializer : KSerializer<MusicShelfRenderer> by MusicShelfRenderer.serializer()
object PlaylistPanelRendererSerializer : KSerializer<PlaylistPanelRenderer> by PlaylistPanelRenderer.serializer()
