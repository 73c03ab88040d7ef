package ru.x5.dalnetra.aura.common.ui.ds.components.image

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException

class HaloAsyncImageState internal constructor(
    val contentScale: ContentScale,
    internal val painter: AsyncImagePainter,
    private val painterState: State<AsyncImagePainter.State>,
) {
    /**
     * Recomputed only when painterState changes; readers recompose only when the mapped value
     * differs.
     */
    val loadingState by derivedStateOf {
        when (val state = painterState.value) {
            is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
            is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING
            is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
            is AsyncImagePainter.State.Error -> {
                // A 404 response is reported as EMPTY, so the UI shows noImagePlaceholder instead
                // of errorPlaceholder.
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
        // Skipping while loading keeps repeated refresh calls from restarting a request already in
        // flight.
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}
