/*
 * Shows a bakery position's picture as a 64 dp rounded, clickable tile, passing the cleaned-up URL
 * to the click callback. Blank URLs turn the click off. A centred image icon stands in while
 * loading, on error, when there is no image, and in preview.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fixed side length for both the image and the preview placeholder.
 */
private val IMAGE_SIZE = 64.dp

@Composable
fun BakeryPositionImage(
    imageUrl: String?,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Trims the URL and treats an empty result as null, so " a.jpg " becomes "a.jpg" while "  "
    // becomes null.
    val normalizedImageUrl = imageUrl?.trim()?.takeIf(String::isNotEmpty)
    // The caller's modifier comes first, and clip precedes background and clickable, so both the
    // fill and the click ripple follow the medium shape.
    val imageModifier = modifier
        .size(IMAGE_SIZE)
        .clip(HaloTheme.shapes.medium)
        .background(HaloTheme.colors.surfaceContainer)
        .clickable(
            enabled = normalizedImageUrl != null,
            onClick = { normalizedImageUrl?.let(onClick) },
        )

    // Remote images are not loaded in preview, show the placeholder instead
    if (LocalInspectionMode.current) {
        // The placeholder gets the full tile modifier, so the preview keeps the size, shape,
        // background and click.
        BakeryPositionImagePlaceholder(
            modifier = imageModifier,
        )
    } else {
        HaloAsyncImage(
            state = rememberHaloAsyncImageState(
                imagePath = normalizedImageUrl,
                contentScale = ContentScale.Crop,
            ),
            modifier = imageModifier,
            loadingPlaceholder = { BakeryPositionImagePlaceholder() },
            errorPlaceholder = { BakeryPositionImagePlaceholder() },
            noImagePlaceholder = { BakeryPositionImagePlaceholder() },
        )
    }
}

@Composable
internal fun BakeryPositionImagePlaceholder(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize makes the box take whatever bounds it is given, keeping the icon centred.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}
