/*
 * Draws one category as a square, rounded, clickable tile, with a title block of fixed height
 * above an image area that fills the remaining height. A click hands the whole UiCategory back to
 * the caller's onClick. In inspection mode a solid placeholder box takes the image's place, so
 * previews render without loading imageUrl.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui

import org.jetbrains.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory

/**
 * Image width as a fraction of the tile width; because the box aligns content TopEnd, the
 * remaining 10% stays empty on the left.
 */
private const val IMAGE_WIDTH_SCALE_FACTOR = 0.9f
/**
 * Used as both minLines and maxLines, so every title reserves three lines and images start at the
 * same height whatever the title length.
 */
private const val TITLE_REQUIRED_LINES_COUNT = 3

@Composable
fun CategoryItem(
    item: UiCategory, modifier: Modifier = Modifier, onClick: (UiCategory) -> Unit
) {
    // Keyed on item and onClick, so clickable gets the same lambda across recompositions until
    // either of them changes.
    val onClickAction = remember(item, onClick) {
        {
            onClick(item)
        }
    }
    // aspectRatio(1f) makes the height equal the width; clip precedes clickable and background, so
    // the ripple and fill follow the rounded shape.
    Column(
        modifier = modifier
            .aspectRatio(1f)
            .clip(HaloTheme.shapes.large)
            .clickable(onClick = onClickAction)
            .background(HaloTheme.colors.surfaceContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With softWrap false, text breaks only at explicit newlines, and an over-wide line is cut
        // with an ellipsis.
        Text(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m4)
                .padding(horizontal = HaloTheme.spacings.m4),
            text = item.title,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = TITLE_REQUIRED_LINES_COUNT,
            minLines = TITLE_REQUIRED_LINES_COUNT,
            style = HaloTheme.typography.bodyMediumCompact,
            color = HaloTheme.colors.onSurface
        )
        // Image loading is not available in previews, so a placeholder fills the space instead
        if (LocalInspectionMode.current) {
            // weight(1f) gives the placeholder all the height left under the title, as the real
            // image box gets.
            Box(
                modifier = Modifier
                    .background(HaloTheme.colors.secondary)
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopEnd,
            ) {
                // ContentScale.Crop keeps the picture's proportions while covering its bounds and
                // trims the overflow.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(
                        item.imageUrl,
                        contentScale = ContentScale.Crop
                    ),
                    modifier = Modifier.fillMaxWidth(IMAGE_WIDTH_SCALE_FACTOR),
                    alignment = Alignment.TopCenter
                )
            }
        }

    }
}

@Preview
@Composable
private fun CategoryItemPreview() {
    HaloTheme {
        CategoryItem(
            item = UiCategory(id = "penalties_and_forfeits", title = "Штрафы/неустойки", imageUrl = null), onClick = {})
    }
}
