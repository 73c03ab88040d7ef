/*
 * Turns the state of a Coil AsyncImagePainter into one of four ImageLoadingState values. The value
 * is read through derivedStateOf, so composables that read it recompose when the painter's state
 * changes. rememberUnaAsyncImageState turns a path string into request data, then builds a request
 * and gets a painter from a Koin-injected ImageLoader. It keeps one state object for each pair of
 * painter and content scale. refresh restarts loading by forgetting and then re-remembering the
 * painter, and does nothing while a load is in progress.
 */
package ru.x5.una.ui.components.v2.image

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
import org.koin.compose.koinInject
import ru.x5.una.utils.string.isContentUri
import ru.x5.una.utils.string.isUrl
import java.io.File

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
        when (val state = painter.state.value) {
            is AsyncImagePainter.State.Loading -> {
                ImageLoadingState.LOADING
            }
            is AsyncImagePainter.State.Error -> {

                val throwable = state.result.throwable
                // Only an HttpException carries a response code, so any other failure gives null
                // here and falls through to ERROR.
                val code = (throwable as? HttpException)?.response?.code

                // 404 означает, что изображения нет
                when (code) {
                    // For example, a server reply of 404 yields EMPTY, so the caller shows its
                    // no-image placeholder instead of the error one.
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

    /**
     * Derived from loadingState, so it changes only when the state enters or leaves SUCCESS.
     */
    val isLoaded: Boolean by derivedStateOf {
        loadingState == ImageLoadingState.SUCCESS
    }

    fun dispose() {
        // After this call the painter stays idle until onRemembered runs again, for example
        // through refresh.
        painter.onForgotten()
    }

    /**
     * Обновляет state
     */
    fun refresh() {
        loadImage()
    }

    private fun loadImage() {
        // A running load is left alone, so repeated refresh calls do not restart it.
        if (loadingState != ImageLoadingState.LOADING) {
            // Forgetting must come first; remembering afterwards starts the request again.
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}

@Composable
fun rememberUnaAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): UnaAsyncImageState {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(imagePath.resolveData())
        .crossfade(true)
        .build()
    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        imageLoader = koinInject<ImageLoader>(),
        contentScale = contentScale,
        filterQuality = filterQuality
    )

    // The state is keyed on painter and contentScale, so a later contentScale is carried
    // into it.
    return remember(painter, contentScale) { UnaAsyncImageState(painter, contentScale) }
}

/**
 * Резолвим строку пути к картинке в опредедленный тип данных [Any],
 * который ожидает AsyncImagePainter
 */
private fun String?.resolveData(): Any?  = when {
    // The URL check runs before the content-URI check, and a path that matches neither becomes a
    // File.
    this == null -> null
    isUrl() -> this
    isContentUri() -> Uri.parse(this)
    else -> File(this)
}
