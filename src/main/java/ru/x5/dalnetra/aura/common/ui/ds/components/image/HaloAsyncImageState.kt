/*
 * Wraps a Coil AsyncImagePainter so the image composable can switch on a four-value loading state.
 * rememberHaloAsyncImageState builds the request, takes the loader from Koin, collects the
 * painter's state flow and remembers a holder around them. Inside the holder, loadingState is
 * derived from that collected state, and isLoaded is derived from loadingState. refresh restarts
 * the request by forgetting and re-remembering the painter.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.image

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

class HaloAsyncImageState internal constructor(
    val contentScale: ContentScale,
    internal val painter: AsyncImagePainter,
    private val painterState: State<AsyncImagePainter.State>,
) {
    val loadingState by derivedStateOf {
        when (val state = painterState.value) {
            is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
            is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING
            is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
            is AsyncImagePainter.State.Error -> {
                // An HTTP 404 maps to EMPTY, so a missing image shows the no-image placeholder
                // rather than the error one. Every other failure, including a non-HTTP throwable,
                // becomes ERROR.
                if ((state.result.throwable as? HttpException)?.response?.code == 404) {
                    ImageLoadingState.EMPTY
                } else {
                    ImageLoadingState.ERROR
                }
            }
        }
    }

    val isLoaded by derivedStateOf {
        loadingState == ImageLoadingState.SUCCESS
    }

    fun dispose() {
        painter.onForgotten()
    }

    fun refresh() {
        loadImage()
    }

    /**
     * Restarts the painter's request by forgetting and remembering it again,
     * unless a load is already in progress.
     */
    private fun loadImage() {
        // Skipping while LOADING avoids restarting a request that is still in progress.
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}

@Composable
fun rememberHaloAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): HaloAsyncImageState {
    val context = LocalContext.current
    val resolvedData = imagePath.resolveData()
    val request = ImageRequest.Builder(context)
        .data(resolvedData)
        .crossfade(true)
        .build()
    val imageLoader = koinInject<ImageLoader>(named("AuraImageLoader"))
    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
    // collectAsState exposes the painter's flow as Compose State, so the derivedStateOf values in
    // the holder recompute as the load progresses.
    val painterState = painter.state.collectAsState()

    // remember has no keys, so the same holder is kept across recompositions, and its contentScale
    // comes from the first call.
    return remember { HaloAsyncImageState(contentScale, painter, painterState) }
}

// The path is used as the request data as is, whether or not it is an http(s) URL.
private fun String?.resolveData(): Any? {
    return when {
        this == null -> null
        startsWith("http", ignoreCase = true) -> this
        else -> this
    }
}
