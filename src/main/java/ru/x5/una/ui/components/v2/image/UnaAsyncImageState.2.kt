package ru.x5.una.ui.components.v2.image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.koin.compose.koinInject
import ru.x5.una.utils.string.isContentUri
import ru.x5.una.utils.string.isUrl
import java.io.File

@Composable
fun rememberUnaAsyncImageState(
    imagePath: String?,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Medium,
): UnaAsyncImageState {
    val context = LocalContext.current
    // The request is rebuilt on every recomposition, so a new imagePath reaches the painter.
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

    // Keyless remember keeps the first state for this call site; a later contentScale is not
    // carried into it.
    return remember { UnaAsyncImageState(painter, contentScale) }
}

/**
 * Резолвим строку пути к картинке в опредедленный тип данных [Any],
 * который ожидает AsyncImagePainter
 */
private fun String?.resolveData(): Any?  = when {
    this == null -> null
    // URLs are checked before content URIs; any other non-null string is treated as a local file
    // path.
    isUrl -> this
    isContentUri -> Uri.parse(this)
    else -> File(this)
}
