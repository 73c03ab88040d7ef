package ru.x5.una.ui.components.image

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException

class UnaAppAsyncImageState(
    internal val painter: AsyncImagePainter,
    val contentScale: ContentScale,
) {
    val loadingState by derivedStateOf {
        when (val state = painter.state.value) {
            is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING

            is AsyncImagePainter.State.Error -> {
                val error = state.result.throwable
                val errorCode = (error as? HttpException)?.response?.code
                // A missing image (HTTP 404) is shown as "no image" rather than as an error
                if (errorCode == 404) ImageLoadingState.EMPTY else ImageLoadingState.ERROR
            }

            is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
            is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
        }
    }

    /**
     * This is true only in SUCCESS. A 404 maps to EMPTY, so it never counts as loaded.
     */
    val isLoaded by derivedStateOf {
        loadingState == ImageLoadingState.SUCCESS
    }

    /**
     * This marks the painter as forgotten, the same step refresh takes before restarting it.
     */
    fun dispose() {
        painter.onForgotten()
    }

    fun refresh() {
        loadImage()
    }

    private fun loadImage() {
        // This is skipped while a request is in progress. Otherwise, forgetting and re-remembering
        // the painter restarts its load.
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}
