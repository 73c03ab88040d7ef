/*
 * Loads an image into the ImageView with Coil and picks the request data from the form of the
 * path. A URL or null is passed as the string itself, a content URI as a parsed Uri, and anything
 * else as a File.
 */
package ru.x5.mrm.core.ktx

import android.net.Uri
import android.widget.ImageView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import java.io.File
import org.koin.mp.KoinPlatformTools

/**
 * By default the loader is taken from the global Koin context. The caller's builder runs after
 * data and target are set, so it can replace either one.
 */
fun ImageView.loadImage(
    path: String?,
    imageLoader: ImageLoader = KoinPlatformTools.defaultContext().get().get<ImageLoader>(),
    builder: ImageRequest.Builder.() -> Unit = { },
) {
    val request = if (path == null || path.isUrl()) {
        ImageRequest
            .Builder(context)
            .data(path)
            .target(this)
            .apply(builder)
            .build()
    } else if (path.isContentUri()) {
        ImageRequest
            .Builder(context)
            .data(Uri.parse(path))
            .target(this)
            .apply(builder)
            .build()
    } else {
        ImageRequest
            .Builder(context)
            .data(File(path))
            .target(this)
            .apply(builder)
            .build()
    }

    // enqueue returns at once, and the image loads asynchronously.
    imageLoader.enqueue(request)
}
