package ru.x5.una.ui.components.v2.image

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException

/**
 * State для отображения изображения
 * @property painter можно найти с помощью [coil3.compose.rememberAsyncImagePainter]
 */
class UnaAsyncImageState(
    internal val painter: AsyncImagePainter,
    val contentScale: ContentScale,
) {
    /**
     *  Текущий [ImageLoadingState]
     */
    val loadingState: ImageLoadingState by derivedStateOf {
        // derivedStateOf lets readers recompose only when the mapped state changes, not on every
        // painter state update.
        when (val state = painter.state.value) {
            is AsyncImagePainter.State.Loading -> {
                ImageLoadingState.LOADING
            }
            is AsyncImagePainter.State.Error -> {

                val throwable = state.result.throwable
                // Only HTTP failures carry a status code. Any other error gives null and maps to
                // ERROR.
                val code = (throwable as? HttpException)?.response?.code

                // 404 означает, что изображения нет
                when (code) {
                    404 -> ImageLoadingState.EMPTY
                    else -> ImageLoadingState.ERROR
                }
            }
            is AsyncImagePainter.State.Success -> {
                ImageLoadingState.SUCCESS
            }
            is AsyncImagePainter.State.Empty -> {
                ImageLoadingState.EMPTY
            }
        }
    }

    val isLoaded: Boolean by derivedStateOf {
        loadingState == ImageLoadingState.SUCCESS
    }

    fun dispose() {
        painter.onForgotten()
    }

    /**
     * Обновляет state
     */
    fun refresh() {
        loadImage()
    }

    private fun loadImage() {
        // A reload is skipped while a load is running. Forgetting and then remembering the painter
        // cancels its request and starts a new one.
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}
