/*
 * Draws a print queue button: a 60dp clickable rounded square holding a printer price-tag icon,
 * with a red numeric badge showing priceTagCount layered over it. The outer Box places the button
 * and the badge from the same top-left origin, so the badge position comes only from its offset.
 * Clicks are handled only by the inner box and are passed to onClick.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterPriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val BUTTON_SIZE = 60.dp

private val BADGE_SIZE = 16.dp

/**
 * Both offsets are measured from the outer box's top-left corner. With the 16dp badge size, the
 * badge covers x 32 to 48dp and y 12 to 28dp, which lies inside the 60dp button square.
 */
private val BADGE_OFFSET_X = 32.dp

private val BADGE_OFFSET_Y = 12.dp

@Composable
fun PriceCheckPrintQueueButton(
    priceTagCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // TopStart alignment gives both children the same origin, and the badge, declared later, is
    // drawn on top of the button.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before background and clickable so the fill and the click ripple follow the
        // xLarge shape instead of the full square.
        Box(
            modifier = Modifier
                .size(BUTTON_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainerLow)
                .clickable(onClick = onClick)
                .testTag("PriceCheckTaskContent_PrintQueueButton"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.PrinterPriceTag,
                contentDescription = null,
                tint = HaloTheme.colors.onSurface,
            )
        }
        // Counter badge overlapping the button's top-right corner
        HaloBadge(
            state = HaloBadgeState.Number(priceTagCount),
            modifier = Modifier
                .offset(x = BADGE_OFFSET_X, y = BADGE_OFFSET_Y)
                .size(BADGE_SIZE),
            colors = HaloBadgeDefaults.redColor(),
        )
    }
}

/**
 * Preview with a zero count, which is still passed to the badge as Number(0).
 */
@Preview(name = "PriceCheckPrintQueueButton / Empty")
@Composable
private fun PriceCheckPrintQueueButtonEmptyPreview() {
    HaloTheme {
        PriceCheckPrintQueueButton(
            priceTagCount = 0,
            onClick = {},
        )
    }
}

/**
 * Preview with five queued price tags in the badge.
 */
@Preview(name = "PriceCheckPrintQueueButton / With Count")
@Composable
private fun PriceCheckPrintQueueButtonWithCountPreview() {
    HaloTheme {
        PriceCheckPrintQueueButton(
            priceTagCount = 5,
            onClick = {},
        )
    }
}
