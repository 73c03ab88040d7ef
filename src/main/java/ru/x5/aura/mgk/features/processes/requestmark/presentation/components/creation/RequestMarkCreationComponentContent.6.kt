package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val EXCISE_IMAGE_HEIGHT = 300.dp

// Marks a failed load; compared by reference to tell it apart from real picture bytes
private val NULL_SENTINEL = byteArrayOf()

@Composable
private fun ExcisePicture(
    pictureUri: String,
    loadPicture: suspend (pictureUri: String) -> ByteArray,
) {
    val context = LocalContext.current

    @Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
    val bytes by produceState<ByteArray?>(null, pictureUri) {
        value = runCatching { loadPicture(pictureUri) }
            .getOrNull()
            ?: NULL_SENTINEL
    }

    // Fixed height keeps the same space for the spinner, the error icon and the picture, so the
    // layout does not jump between states.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(EXCISE_IMAGE_HEIGHT),
        contentAlignment = Alignment.Center,
    ) {
        @Suppress("USELESS_CAST")
        when (val pictureBytes = bytes) {
            // Null only while the load is still running.
            null -> CircularProgressIndicator()
            // The load failed. A real empty array from loadPicture is a different instance and
            // goes to the else branch.
            NULL_SENTINEL -> HaloIcons.X24.error.Icon()
            else -> {
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(pictureBytes)
                        .crossfade(true)
                        .build(),
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Composable
private fun BottomBar(
    showCamera: Boolean,
    sendEnabled: Boolean,
    onScan: () -> Unit,
    onSend: () -> Unit,
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            if (showCamera) {
                // The scan button appears only with showCamera. Send is always shown but may be
                // disabled.
                OutlinedButton(onClick = onScan) { }
            }
            Button(onClick = onSend, enabled = sendEnabled) { }
        },
    )
}
