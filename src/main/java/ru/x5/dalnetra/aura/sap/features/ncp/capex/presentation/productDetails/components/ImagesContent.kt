/*
 * Shows a product's images at a fixed height with rounded corners and a faint border, picking a
 * layout by image count. In preview mode it draws only a plain rounded box. With no image or one
 * image it draws a single photo. With several it draws a horizontal pager followed by a page
 * indicator between two spacers. The click callback receives the index of the tapped image.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pageIndicator.PageIndicator
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductPhoto

// Camera icon shown inside a product photo when no image is available
internal val photoPlaceholderSecondary: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.Camera,
        modifier = Modifier.size(96.dp)
    )
}

/**
 * Placeholder used by the single-photo layout; it is the same 96 dp camera icon as
 * photoPlaceholderSecondary.
 */
internal val photoPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.Camera,
        modifier = Modifier.size(96.dp)
    )
}

/**
 * Shared height for the preview box and for every photo in both layouts.
 */
val MaxImageHeight = 192.dp

@Composable
fun ImagesContent(
    images: List<WebImage>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit,
) {
    // Previews show a plain placeholder instead of loading images
    if (LocalInspectionMode.current) {
        // Same padding and height as the single-photo layout, so previews keep the real footprint
        // without loading any image.
        Box(
            modifier = modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .height(MaxImageHeight)
                .background(
                    color = HaloTheme.colors.secondary,
                    shape = HaloTheme.shapes.large,
                ),
        )
        // Returning here skips both real layouts.
        return
    }

    // Zero or one image takes the single-photo branch, and two or more take the pager.
    if (images.size <= 1) {
        // An empty list falls back to emptyImage with the camera placeholder. A list of one shows
        // that image.
        ProductPhoto(
            model = images.firstOrNull() ?: emptyImage,
            placeholder = photoPlaceholder,
            modifier = modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .height(MaxImageHeight)
                .clip(shape = HaloTheme.shapes.xxLarge)
                .then(
                    if (images.isNotEmpty()) {
                        // Clip comes before clickable, so the click area and its ripple follow the
                        // rounded shape. A single image always reports index 0.
                        Modifier.clickable {
                            onClick.invoke(0)
                        }
                    } else {
                        // With no image the photo gets no click handler, so tapping the
                        // placeholder does nothing.
                        Modifier
                    }
                )
                .border(
                    width = 1.dp,
                    color = HaloTheme.colors.onSurface.copy(alpha = 0.1f),
                    shape = HaloTheme.shapes.xxLarge,
                ),
        )
    } else {
        // The page count lambda reads the current list size. Two images give pages 0 and 1.
        val state = rememberPagerState { images.size }
        HorizontalPager(
            state = state,
            modifier = modifier,
            pageSpacing = HaloTheme.spacings.m8,
            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        ) { page ->
            ProductPhoto(
                model = images[page],
                placeholder = {},
                modifier = Modifier
                    .height(MaxImageHeight)
                    .clip(shape = HaloTheme.shapes.xxLarge)
                    .clickable {
                        // Reports the tapped page's index, so a tap on the third photo passes 2.
                        // Pages in this layout use an empty placeholder.
                        onClick.invoke(page)
                    }
                    .border(
                        width = 1.dp,
                        color = HaloTheme.colors.onSurface.copy(alpha = 0.1f),
                        shape = HaloTheme.shapes.xxLarge,
                    ),
            )
        }
        // The spacers and the indicator are siblings of the pager, so the caller's parent layout
        // arranges them below it.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // currentPage comes from the pager state, so the indicator follows swipes.
        PageIndicator(
            modifier = Modifier.fillMaxWidth(),
            totalPages = images.size,
            currentPage = state.currentPage,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }
}
