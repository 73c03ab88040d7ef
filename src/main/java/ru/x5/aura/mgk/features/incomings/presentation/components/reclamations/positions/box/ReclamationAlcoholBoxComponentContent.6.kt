package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_position_count_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_scanned_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_scanned_count_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// This file holds part of the reclamation alcohol box content: two rows that
// show a count of scanned stamps and a count of positions within the box.

@Composable
private fun ScannedStampsCountRow(
    scannedStamps: Int,
    requiredStamps: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the title fill whatever width the count leaves over, so the count stays
        // at the row's end and a long title is ellipsized instead of pushing it out.
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_scanned_count_title),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
        // Arguments go to the format string in this order, scanned first and then required;
        // swapping them swaps the two numbers in the shown text.
        Text(
            text = stringResource(
                Res.string.reclamation_pallet_box_scanned_count,
                scannedStamps,
                requiredStamps
            ),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

/**
 * Mirrors the scanned-stamps row layout, so both rows line up their titles and values.
 */
@Composable
private fun PositionCountRow(positionsInBox: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_position_count_title),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
        // The count is printed as is, with no grouping or plural form; zero and negative values
        // show unchanged.
        Text(
            text = positionsInBox.toString(),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium
        )
    }
}
