package ru.x5.dalnetra.aura.common.ui.ds.components.image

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
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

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
    // The loader is looked up in Koin by the "AuraImageLoader" qualifier, so a binding with that
    // name must exist or injection fails.
    val imageLoader = koinInject<ImageLoader>(named("AuraImageLoader"))
    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
    // Collecting the painter state makes callers recompose as loading moves from one state to the
    // next.
    val painterState = painter.state.collectAsState()

    // remember has no keys, so the holder keeps the contentScale and painter from the first
    // composition.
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
