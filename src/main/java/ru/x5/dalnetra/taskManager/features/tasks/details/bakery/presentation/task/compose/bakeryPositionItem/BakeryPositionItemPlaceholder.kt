/*
 * Draws a loading skeleton shaped like a bakery position card, with grey bars and blocks standing
 * where its text, image and quantities would be. BakeryPositionItemPlaceholder lays out a rounded
 * card: a top row of two text bars beside a square image block, then a bottom row of two equal
 * quantity columns. Each quantity column comes from BakeryPositionQuantityPlaceholder, and every
 * bar comes from BakeryPositionTextPlaceholder. The composables keep no state and take only a
 * modifier or a width fraction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Lets UI tests find the whole placeholder card by this tag.
 */
private const val BAKERY_POSITION_ITEM_PLACEHOLDER_TAG = "BakeryPositionItem_Placeholder"
/**
 * Each fraction is a share of the width the bar's parent allows. For example, 0.8 makes the title
 * bar 80% of the text column, and 0.45 makes a quantity label 45% of its own column.
 */
private const val TITLE_WIDTH_FRACTION = 0.8f
private const val PLU_WIDTH_FRACTION = 0.4f
private const val QUANTITY_LABEL_WIDTH_FRACTION = 0.45f
private const val QUANTITY_VALUE_WIDTH_FRACTION = 0.3f

private val IMAGE_SIZE = 64.dp

@Composable
fun BakeryPositionItemPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
            .testTag(BAKERY_POSITION_ITEM_PLACEHOLDER_TAG),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            ) {
                BakeryPositionTextPlaceholder(widthFraction = TITLE_WIDTH_FRACTION)
                BakeryPositionTextPlaceholder(widthFraction = PLU_WIDTH_FRACTION)
            }

            Box(
                modifier = Modifier
                    .size(IMAGE_SIZE)
                    .placeholder(
                        visible = true,
                        shape = HaloTheme.shapes.medium,
                        padding = PaddingValues(),
                    ),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns have weight 1f, so they split what is left after the m8 gap equally.
            BakeryPositionQuantityPlaceholder(
                modifier = Modifier.weight(1f),
            )

            BakeryPositionQuantityPlaceholder(
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun BakeryPositionQuantityPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
    ) {
        BakeryPositionTextPlaceholder(widthFraction = QUANTITY_LABEL_WIDTH_FRACTION)
        BakeryPositionTextPlaceholder(widthFraction = QUANTITY_VALUE_WIDTH_FRACTION)
    }
}

@Composable
private fun BakeryPositionTextPlaceholder(
    widthFraction: Float,
    modifier: Modifier = Modifier,
) {
    // The bodyMedium line height is a text unit, so it is converted to Dp through the current
    // density. This makes each bar exactly as tall as one rendered line of body text.
    val density = LocalDensity.current
    val lineHeight = with(density) {
        HaloTheme.typography.bodyMedium.lineHeight.toDp()
    }

    Box(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(lineHeight)
            .placeholder(
                visible = true,
                padding = PaddingValues(),
            ),
    )
}

@Preview
@Composable
private fun BakeryPositionItemPlaceholderPreview() {
    // Wrapping the preview in HaloTheme lets the shapes, colors, spacings and typography it reads
    // resolve.
    HaloTheme {
        BakeryPositionItemPlaceholder()
    }
}
