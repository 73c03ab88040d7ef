/*
 * Maps a Coil AsyncImagePainter's state onto ImageLoadingState, with loadingState and isLoaded
 * exposed as derived state. rememberUnaAppAsyncImageState first turns a path string into request
 * data through resolveData. It then builds a crossfading request, gets the ImageLoader from Koin
 * and remembers a state object keyed on the painter. Callers read loadingState to pick a
 * placeholder, and they can restart or release the painter through refresh and dispose.
 */
package ru.x5.una.ui.components.image

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.io.File
import org.koin.compose.koinInject
import ru.x5.una.utils.string.isContentUri
import ru.x5.una.utils.string.isUrl

class UnaAppAsyncImageState(
    internal val painter: AsyncImagePainter,
    val contentScale: ContentScale,
) {
    val loadingState by derivedStateOf {
        when (val state = painter.state.value) {
            is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING

            is AsyncImagePainter.State.Error -> {
                val error = state.result.throwable
                // Only an HttpException exposes a response code. Any other throwable gives null
                // here and maps to ERROR.
                val errorCode = (error as? HttpException)?.response?.code
                // A missing image (HTTP 404) is shown as "no image" rather than as an error
                if (errorCode == 404) ImageLoadingState.EMPTY else ImageLoadingState.ERROR
            }

            is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
            is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
        }
    }

    val isLoaded by derivedStateOf {
        loadingState == ImageLoadingState.SUCCESS
    }

    /**
     * Signals to the painter that it has left composition, the same callback Compose would make
     * when the painter is forgotten.
     */
    fun dispose() {
        painter.onForgotten()
    }

    fun refresh() {
        loadImage()
    }

    /**
     * Cycling onForgotten then onRemembered makes the painter start its request again. This is
     * skipped while a load is still running.
     */
    private fun loadImage() {
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}

/**
 * Улучшенный Composable для асинхронной загрузки изображения.
 * Обеспечивает эффект плавного появления.
 */
@Composable
fun rememberUnaAppAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): UnaAppAsyncImageState {
    val context = LocalContext.current

    // The request is rebuilt on every recomposition from the current imagePath.
    val request = ImageRequest.Builder(context)
        .data(resolveData(imagePath))
        .crossfade(true)
        .build()

    val imageLoader = koinInject<ImageLoader>()

    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
        contentScale = contentScale,
        filterQuality = filterQuality
    )

    // Keyed on painter and contentScale, so a later contentScale is passed to a new state object.
    return remember(painter, contentScale) { UnaAppAsyncImageState(painter, contentScale) }
}

/**
 * URL strings are passed through unchanged, and content URI strings are parsed into a Uri. Any
 * other string becomes a File path, and null stays null. The URL check comes first.
 */
private fun resolveData(value: String?): Any? {
    return when {
        value == null -> null
        value.isUrl() -> value
        value.isContentUri() -> Uri.parse(value)
        else -> File(value)
    }
}
