/*
 * Defines a filled cross icon tinted with the secondary icon colour, and a preview lambda that
 * stacks sample cards in a column. The preview shows two RollCageCard entries built from the same
 * sample UiUnboundRollCage with SCANNED status and a click handler that does nothing, followed by
 * one EmptyRollCageCard, so the filled and empty card layouts can be seen together.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UiUnboundRollCage

internal val crossFilledIcon = @Composable {
    Icon(
        icon = AppTheme.icons.x24.crossFilled,
        contentDescription = null,
        tint = AppTheme.colors.iconSecondary
    )
}

internal val rollCagesPreview = @Composable {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both sample cards use identical data, so they render the same way in the preview.
        RollCageCard(
            rollCage = UiUnboundRollCage(id = "id1", barcode = "1235", category = "Бакалея", status = RollCageStatus.SCANNED),
            modifier = Modifier
                .fillMaxWidth(),
            onDeleteOrUndoDeleteClick = {}
        )

        RollCageCard(
            rollCage = UiUnboundRollCage(id = "id1", barcode = "1235", category = "Бакалея", status = RollCageStatus.SCANNED),
            modifier = Modifier
                .fillMaxWidth(),
            onDeleteOrUndoDeleteClick = {}
        )

        EmptyRollCageCard(
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
