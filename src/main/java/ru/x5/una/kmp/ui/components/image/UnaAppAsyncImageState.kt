/*
 * Wraps a Coil AsyncImagePainter and its observed state into one object that the image composable
 * reads. rememberUnaAppAsyncImageState builds the request, collects the painter's state flow as
 * Compose State and remembers the wrapper. Inside the wrapper, derived states map each painter
 * state to an ImageLoadingState, with an HTTP 404 error counted as EMPTY. refresh restarts the
 * load by sending the painter forget and remember signals, and dispose sends only the forget
 * signal.
 */
package ru.x5.una.kmp.ui.components.image

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import ru.x5.una.kmp.utils.string.isUrl

class UnaAppAsyncImageState(
    val contentScale: ContentScale,
    internal val painter: AsyncImagePainter,
    private val painterState: State<AsyncImagePainter.State>,
) {
    /**
     * derivedStateOf re-runs this mapping when painterState changes, and readers of loadingState
     * recompose only when the mapped value actually changes.
     */
    private val loadingStateDelegate: State<ImageLoadingState> =
        derivedStateOf {
            when (val state = painterState.value) {
                is AsyncImagePainter.State.Loading -> ImageLoadingState.LOADING
                is AsyncImagePainter.State.Error -> {
                    val error = state.result.throwable
                    // Only an HttpException carries a response code; any other throwable gives
                    // null here and so maps to ERROR.
                    val errorCode = (error as? HttpException)?.response?.code

                    // A missing image (404) is shown as "no image" rather than as an error
                    if (errorCode == 404) ImageLoadingState.EMPTY else ImageLoadingState.ERROR
                }
                is AsyncImagePainter.State.Success -> ImageLoadingState.SUCCESS
                is AsyncImagePainter.State.Empty -> ImageLoadingState.EMPTY
            }
        }

    /**
     * Reads loadingState, so its value flips only on transitions into or out of SUCCESS.
     */
    private val isLoadedDelegate: State<Boolean> =
        derivedStateOf {
            loadingState == ImageLoadingState.SUCCESS
        }

    val loadingState: ImageLoadingState
        get() = loadingStateDelegate.value

    val isLoaded: Boolean
        get() = isLoadedDelegate.value

    /**
     * Sends the painter the same onForgotten signal Compose sends when it leaves composition.
     */
    fun dispose() {
        painter.onForgotten()
    }

    fun refresh() {
        loadImage()
    }

    /**
     * A refresh during LOADING does nothing. In any other state, for example after ERROR, the
     * forget-then-remember pair makes the painter start its request again.
     */
    private fun loadImage() {
        if (loadingState != ImageLoadingState.LOADING) {
            painter.onForgotten()
            painter.onRemembered()
        }
    }
}

@Composable
public fun rememberUnaAppAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): UnaAppAsyncImageState {
    val context = LocalContext.current
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(imagePath.resolveData())
            .crossfade(true)
            .build(),
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
    // Turning the painter's state flow into Compose State lets the wrapper's derivedStateOf blocks
    // track it.
    val painterState = painter.state.collectAsState()
    // Keyed on contentScale, so a later contentScale reaches a new state object.
    return remember(painter, painterState, contentScale) {
        UnaAppAsyncImageState(
            painterState = painterState,
            contentScale = contentScale,
            painter = painter,
        )
    }
}

@Suppress("ReturnCount")
private fun String?.resolveData(): Any? {
    // A null path stays null, and any other string is passed on unchanged.
    if (this == null) return null
    val isUrl = this.isUrl
    return if (isUrl) {
        this
    } else {
        this
    }
}
