/*
 * Shows an 80 by 104 dp bordered photo frame with an optional promotion badge. When photoUrl is
 * present the image loads asynchronously into the frame; otherwise a same-sized bordered box holds
 * a centered photo icon. Sharing size and border keeps the layout identical in both cases, and a
 * non-null promo adds the badge over the top-start corner.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.Photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.PromotionActive
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Translation in pixels, applied to both axes, so the badge moves 20 px up and 20 px left and
 * sticks out past the frame's corner.
 */
private const val PROMO_TRANSLATION = -20f

@Deprecated("")
@Composable
internal fun PhotoItem(modifier: Modifier = Modifier, photoUrl: String?, promo: Promotion?) {
    // Both branches use this size, so the frame measures 80 by 104 dp whether the image or the
    // placeholder is shown.
    val photoSize = DpSize(height = 104.dp, width = 80.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Only null selects the placeholder; an empty string still goes to the async loader.
        if (photoUrl != null) {
            // ContentScale.Fit keeps the whole image inside the 80 by 104 frame, leaving empty
            // space rather than cropping when the aspect ratios differ.
            val photoImageState = rememberHaloAsyncImageState(
                imagePath = photoUrl,
                contentScale = ContentScale.Fit,
            )
            HaloAsyncImage(
                state = photoImageState,
                modifier = Modifier
                    .height(photoSize.height)
                    .width(photoSize.width)
                    .border(
                        width = HaloTheme.spacings.m1,
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.small,
                    ),
            )
        } else {
            Box(
                modifier = Modifier
                    .height(photoSize.height)
                    .width(photoSize.width)
                    .border(
                        width = HaloTheme.spacings.m1,
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.small,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The 32 by 24 dp icon takes the border colour as its tint.
                Icon(
                    imageVector = LegacyIcons.X24.Photo,
                    modifier = Modifier
                        .height(24.dp)
                        .width(32.dp),
                    tint = HaloTheme.colors.surfaceContainerHigh,
                    contentDescription = null,
                )
            }
        }
        // The promo badge is drawn last inside the photo Box, over its top-start corner.
        if (promo != null) {
            // graphicsLayer translation changes only where the badge is drawn, not layout, so the
            // outer Box keeps its measured size.
            Image(
                imageVector = LegacyIcons.X24.PromotionActive,
                contentDescription = null,
                modifier = Modifier.graphicsLayer(translationX = PROMO_TRANSLATION, translationY = PROMO_TRANSLATION),
            )
        }
    }
}
