/*
 * Renders a full-width row with one clickable text label that switches between a select-all and a
 * deselect-all string. The caller owns the selection state: it passes isAllSelected in and handles
 * onClick, so the label only mirrors that flag and never changes by itself. HaloTheme supplies the
 * shape, spacing, color and typography, and a test tag marks the label for UI tests.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__deselect_all
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__select_all

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The modifier parameter applies only to the outer row, while the label's own modifier chain is
 * fixed.
 */
@Composable
internal fun PriceCheckSelectAllButton(
    isAllSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Clip comes before clickable so the press indication stays inside the small shape, and
        // padding follows clickable so the vertical padding counts as touch area.
        Text(
            text = stringResource(
                if (isAllSelected) {
                    Res.string.features_tasks_details_price_check__deselect_all
                } else {
                    Res.string.features_tasks_details_price_check__select_all
                }
            ),
            modifier = Modifier
                .clip(HaloTheme.shapes.xSmall)
                .clickable(onClick = onClick)
                .padding(vertical = HaloTheme.spacings.m4)
                .testTag("PriceCheckTaskContent_SelectAllButton"),
            color = HaloTheme.colors.primary,
            style = HaloTheme.typography.textLineLarge,
        )
    }
}


/**
 * Shows the select-all label with a no-op click handler inside HaloTheme.
 */
@Composable
private fun PriceCheckSelectAllButtonPreview() {
    HaloTheme {
        PriceCheckSelectAllButton(
            isAllSelected = false,
            onClick = {},
        )
    }
}
