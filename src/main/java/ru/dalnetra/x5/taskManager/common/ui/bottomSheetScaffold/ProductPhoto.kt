/*
 * Shows a product photo from a URL in a square, rounded, bordered frame that reacts to taps, and
 * swaps the photo for a fixed icon in previews.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.alcohol
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The single size value sets both width and height. The caller's modifier is applied first, so its
 * padding or offsets sit outside the square frame.
 */
@Composable
fun ProductPhoto(
    size: Dp,
    photoUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the tap ripple stays inside the rounded shape, and the
    // border uses the same shape to trace that outline. With propagateMinConstraints off, the
    // children do not inherit the frame's minimum size, so each one fills the box through its own
    // fillMaxSize.
    Box(
        modifier =
            modifier
                .size(size)
                .clip(HaloTheme.shapes.medium)
                .border(
                    width = HaloTheme.spacings.m0,
                    color = HaloTheme.colors.surfaceContainerHigh,
                    shape = HaloTheme.shapes.medium,
                )
                .clickable { onClick() },
        propagateMinConstraints = false,
    ) {
        // Previews can't load remote images, so show a placeholder icon instead
        if (LocalInspectionMode.current) {
            // The icon is stretched to cover the whole square, whatever size is passed in.
            HaloIcons.X24.alcohol.Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
            )
        } else {
            // Crop fills the square box and trims whatever overflows. An empty errorPlaceholder
            // means a failed load leaves only the bordered, still clickable frame.
            HaloAsyncImage(
                state = rememberHaloAsyncImageState(
                    imagePath = photoUrl,
                    contentScale = ContentScale.Crop,
                ),
                errorPlaceholder = {},
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
