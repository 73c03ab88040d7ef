/*
 * Builds an AppAsyncImageState for a path from inside composition. It turns the path into Coil
 * request data, loads it with the ImageLoader taken from Koin, and remembers the painter. It then
 * collects the painter's state as Compose State and wraps the painter, that state and the content
 * scale. AppAsyncImageState derives its loading status from that collected state.
 */
@file:JvmName("AppAsyncImageStateKt")

package ru.x5.mrm.composeUiComponents.image

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade

import java.io.File

import org.koin.compose.koinInject

import ru.x5.mrm.core.ktx.isContentUri
import ru.x5.mrm.core.ktx.isUrl

@Composable
internal fun rememberAppAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): AppAsyncImageState {
    val context = LocalContext.current
    // The request is rebuilt on every recomposition, with crossfade on so a loaded image fades in.
    val imageRequest = ImageRequest.Builder(context)
        .data(resolveData(imagePath = imagePath))
        .crossfade(true)
        .build()
    val imageLoader = koinInject<ImageLoader>()
    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        imageLoader = imageLoader,
        contentScale = contentScale,
        filterQuality = filterQuality
    )
    // This State is what AppAsyncImageState.loadingState reads, so collecting it here is what
    // makes status changes reach the UI.
    val painterState = painter.state.collectAsState()

    // The state is keyed on its inputs, so a new contentScale produces a new state.
    return remember(painter, painterState, contentScale) {
        AppAsyncImageState(
            painter = painter,
            painterState = painterState,
            contentScale = contentScale,
        )
    }
}

/**
 * The checks run in order. Null gives null data. A URL stays a String for Coil to fetch. A content
 * URI becomes a Uri. Any other string, for example "/data/img.jpg", becomes a File.
 */
private fun resolveData(imagePath: String?) = when {
    imagePath == null -> null
    imagePath.isUrl() -> imagePath
    imagePath.isContentUri() -> Uri.parse(imagePath)
    else -> File(imagePath)
}
