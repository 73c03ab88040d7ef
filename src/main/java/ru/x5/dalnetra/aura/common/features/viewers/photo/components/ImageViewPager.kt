package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fullscreen image content shown inside the area left by the scaffold bars.
 *
 * @param imageViewState State of the image to display
 * @param modifier Outer modifier from scaffold
 * @param contentScale How the image is scaled inside the available area
 * @param onImageClick Called when the image is clicked
 */
@Composable
fun ImageViewPager(
    imageViewState: ImageViewState?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Inside,
    onImageClick: () -> Unit = {},
) {
    // The outer Box gives the loading slot a BoxScope, so the indicator can be centered. The
    // caller's modifier sizes this Box, and the image fills it.
    Box(modifier) {
        // imageViewState is passed to Image unchanged, including when it is null.
        Image(
            imageViewState = imageViewState,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
            onClick = onImageClick,
            // Shown centered while the image is loading
            loading = {
                CircularProgressIndicator(
                    Modifier
                        .align(Alignment.Center)
                        .size(ProgressIndicatorSize),
                    strokeWidth = HaloTheme.strokes.thick.width,
                    color = HaloTheme.colors.surfaceContainerHighest,
                )
            },
        )
    }
}
