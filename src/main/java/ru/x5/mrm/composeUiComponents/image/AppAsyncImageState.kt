/*
 * Wraps a Coil AsyncImagePainter and its observed state, and turns the painter states into the
 * component's own ImageLoadingState. It also lets the caller release the painter or restart its
 * request.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale

import coil3.network.HttpException

import coil3.compose.AsyncImagePainter

import java.net.HttpURLConnection

class AppAsyncImageState(
    internal val painter: AsyncImagePainter,
    private val painterState: State<AsyncImagePainter.State>,
    val contentScale: ContentScale,
) {

    /**
     * Reads painterState.value inside derivedStateOf, so it recomputes only when the painter state
     * changes. An HTTP 404 maps to EMPTY rather than ERROR.
     */
    val loadingState by derivedStateOf {
        when (val state = painterState.value) {
            is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING
            is AsyncImagePainter.State.Error -> {
                // A failure that is not an HttpException gives a null code, so it lands in ERROR,
                // the same as an HTTP 500.
                val errorCode = (state.result.throwable as? HttpException)?.response?.code
                if (errorCode == HttpURLConnection.HTTP_NOT_FOUND)
                    ImageLoadingState.EMPTY else ImageLoadingState.ERROR
            }

            is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
            is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
        }
    }

    val isLoaded by derivedStateOf { loadingState == ImageLoadingState.SUCCESS }

    fun dispose() {
        // The painter is driven by hand here, so the owner must call this when the state leaves
        // composition.
        painter.onForgotten()
    }

    /**
     * Принудительно перезагружает изображение.
     */
    fun refresh() {
        loadImage()
    }

    private fun loadImage() {
        // A load already in flight is not restarted. Otherwise forgetting and remembering the
        // painter drops its current request and starts it again.
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}
