package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_action_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_all_datamatrix
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_datamatrix
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_position
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Colour triple shown for a reclamation position status
@Composable
private fun ReclamationPositionStatus.getStatusColors(): Triple<Color, Color, Color> {
    // The when has no else branch, so adding a status to ReclamationPositionStatus will not
    // compile until it is mapped here. Each pair of statuses shares one colour triple.
    return when (this) {
        ReclamationPositionStatus.DEL, ReclamationPositionStatus.EXPIRED -> Triple(
            HaloTheme.colors.ext.color3Lowest, HaloTheme.colors.ext.color3Low, HaloTheme.colors.ext.color3High
        )
        ReclamationPositionStatus.APPR, ReclamationPositionStatus.PART -> Triple(
            HaloTheme.colors.ext.color2Lowest, HaloTheme.colors.ext.color2Low, HaloTheme.colors.ext.color2High
        )
        ReclamationPositionStatus.CREATED, ReclamationPositionStatus.OPEN -> Triple(
            HaloTheme.colors.ext.color1Low, HaloTheme.colors.ext.color1High, HaloTheme.colors.ext.color1Highest
        )

        ReclamationPositionStatus.PROCESS, ReclamationPositionStatus.FIN -> Triple(
            HaloTheme.colors.ext.color9Low, HaloTheme.colors.ext.color1High, HaloTheme.colors.ext.color9High
        )
    }
}

// Context menu with actions
@Composable
private fun PositionMenuBottomSheet(
    position: ReclamationPalletPosition,
    onDismiss: () -> Unit,
    onDeleteStamps: () -> Unit,
    onRemoveDatamatrix: () -> Unit,
    onDeletePosition: () -> Unit
) {
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-open stop.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The sheet is always shown while this is composed. The caller closes it by dropping this
    // composable when onDismiss fires.
    HaloModalBottomSheet(
        modalSheetState,
        showBottomSheet = true,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is always drawn, even when both flags are false and no action items
                // follow.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HaloTheme.spacings.m10),
                    text = stringResource(Res.string.reclamation_position_action_title),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )
                // The same flag, canRemoveTobaccoStamp, controls this item and the
                // single-datamatrix item below. The two always appear together, with the
                // delete-position item placed between them.
                if (position.canRemoveTobaccoStamp) MenuItem(
                    menuTitle = stringResource(Res.string.reclamation_position_delete_all_datamatrix),
                    onClick = onDeleteStamps
                )
                // This item depends only on canDeletePosition, so it can show with or without the
                // datamatrix actions.
                if (position.canDeletePosition)
                    MenuItem(
                        menuTitle = stringResource(Res.string.reclamation_position_delete_position),
                        onClick = onDeletePosition
                    )
                if (position.canRemoveTobaccoStamp) MenuItem(
                    menuTitle = stringResource(Res.string.reclamation_position_delete_datamatrix),
                    onClick = onRemoveDatamatrix
                )
            }
        })
}
