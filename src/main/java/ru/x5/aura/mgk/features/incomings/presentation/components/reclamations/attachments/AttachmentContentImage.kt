package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.koin.compose.koinInject

/**
 * Shows an attachment image whose bytes are produced by [load].
 *
 * The bytes are reloaded whenever [key] changes and are passed to Coil through
 * `ImageRequest.data(bytes)`, using the [ImageLoader] provided by Koin.
 *
 * @param loadingPlaceholder shown while [load] is in flight and if it fails.
 */
@Composable
fun AttachmentContentImage(
    key: Any,
    load: suspend () -> ByteArray?,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
    loadingPlaceholder: @Composable () -> Unit = {},
) {
    // Keyed on key, so a new key relaunches load; any exception thrown by load is caught and
    // leaves bytes null.
    val bytes by produceState<ByteArray?>(initialValue = null, key) {
        value = null
        value = runCatching { load() }.getOrNull()
    }
    // Local copy lets the compiler smart-cast the delegated state to non-null.
    val data = bytes
    // The placeholder is all that is composed until bytes arrive, and it stays after a failed
    // load.
    if (data == null) {
        loadingPlaceholder()
        return
    }
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(data)
        .crossfade(true)
        .build()
    val loader = koinInject<ImageLoader>()
    Image(
        painter = rememberAsyncImagePainter(imageRequest, loader),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}
