/*
 * Chooses a fetcher for a piece of image data by kind, or returns null when the data's URI scheme
 * doesn't fit that kind. Kinds 1, 2, 3 and 6 cast the data to an in-memory type and always wrap
 * it; the others treat it as an ImageUri and test its scheme first. The third fetcher argument
 * picks its variant.
 */
package imageFetch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import bitmaps.BitmapConfigs
import lists.ListFunctions
import loader.ImageLoader
import loader.ImageUri
import loader.UriPaths
import requests.RequestOptions
import java.nio.ByteBuffer

/** Creates the [Fetcher] for one kind of data, chosen by [kind], or null when the data doesn't match. */
class FetcherFactory(val kind: Int) : FetcherCreator {
    override fun create(data: Any, options: RequestOptions, imageLoader: ImageLoader): Fetcher? {
        // Data of the wrong type for a kind fails its cast with ClassCastException instead of
        // giving null.
        return when (kind) {
            0 -> {
                val configs = BitmapConfigs.configs
                // Only file URIs whose first path segment is android_asset match, so asset URIs
                // get variant 0 here.
                if ((data as ImageUri).scheme == "file" &&
                    ListFunctions.firstOrNull(UriPaths.pathSegments(data)) == "android_asset"
                ) {
                    UriFetcher(data, options, 0)
                } else {
                    null
                }
            }
            1 -> InMemoryFetcher(data as Bitmap, options, 0)
            2 -> InMemoryFetcher(data as ByteArray, options, 1)
            3 -> InMemoryFetcher(data as ByteBuffer, options, 2)
            4 -> if ((data as ImageUri).scheme == "content") ContentUriFetcher(data, options) else null
            5 -> if ((data as ImageUri).scheme == "data") UriFetcher(data, options, 1) else null
            6 -> InMemoryFetcher(data as Drawable, options, 3)
            7 -> {
                val schema = (data as ImageUri).scheme
                // A URI with no scheme counts as a local file, but it must still have a path.
                if ((schema == null || schema == "file") &&
                    data.path != null
                ) {
                    val configs = BitmapConfigs.configs
                    // Rejects exactly the asset URIs that kind 0 takes; a schemeless URI with a
                    // path passes the first test at once and gets variant 2.
                    if (data.scheme != "file" ||
                        ListFunctions.firstOrNull(UriPaths.pathSegments(data)) != "android_asset"
                    ) {
                        UriFetcher(data, options, 2)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            8 -> if ((data as ImageUri).scheme == "jar:file") UriFetcher(data, options, 3) else null
            else -> if ((data as ImageUri).scheme == "android.resource") UriFetcher(data, options, 4) else null
        }
    }
}
