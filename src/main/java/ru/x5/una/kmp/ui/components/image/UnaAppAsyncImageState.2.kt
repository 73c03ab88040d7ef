package ru.x5.una.kmp.ui.components.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import ru.x5.una.kmp.utils.string.isUrl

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
    // Collected as Compose State so readers recompose when the painter moves between loading,
    // success and error.
    val painterState = painter.state.collectAsState()
    // Has no keys, so the object keeps the first contentScale passed in.
    return remember {
        UnaAppAsyncImageState(
            painterState = painterState,
            contentScale = contentScale,
            painter = painter,
        )
    }
}

@Suppress("ReturnCount")
private fun String?.resolveData(): Any? {
    // A null path builds a request with no data.
    if (this == null) return null
    val isUrl = isUrl()
    return if (isUrl) {
        this
    } else {
        this
    }
}
