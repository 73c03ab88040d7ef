/*
 * Draws one defect row: a description that takes up the row's free width, then a checkmark when
 * the defect is selected. The whole look comes from the single UiShipmentDefectCardData passed in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ShipmentDefectCard(data: UiShipmentDefectCardData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description shows a dash. weight(1f) lets the text fill the width the checkmark
        // leaves, keeping the checkmark at the row's end. Long text stops at two lines and ends in
        // an ellipsis.
        Text(
            text = data.description ?: "—",
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // When nothing is selected, no icon is drawn and the text gets the full row width.
        if (data.selected) {
            // The start padding of m4 keeps a gap between the text and the checkmark.
            Icon(
                imageVector = HaloIcons.X24.check,
                tint = HaloTheme.colors.fixed.secondaryFixedDim,
                modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            )
        }
    }
}
