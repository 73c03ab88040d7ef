package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clear
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Trailing controls of a pallet position row: the clear icon (nullify a markable position
// or delete excisable alcohol) and the optional selection checkbox.
@Composable
internal fun positionItemContent(
    item: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    showCheckBox: Boolean,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        if (item.position.isMarkableNullify || item.position.isDeletableExciseAlcohol) {
            // Keyed on the item and both callbacks, so a changed position or handler rebuilds the
            // lambda instead of calling with a stale item.
            val onClick: () -> Unit = remember(item, onNullifyMarkablePositionClick, onDeleteExcisableAlcoholClick) {
                {
                    // When both flags are set, nullify takes precedence, so the delete callback
                    // only runs for positions that cannot be nullified.
                    if (item.position.isMarkableNullify) {
                        onNullifyMarkablePositionClick(item)
                    } else {
                        onDeleteExcisableAlcoholClick(item)
                    }
                }
            }
            Icon(
                imageVector = HaloIcons.X24.clear,
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onClick),
                tint = HaloTheme.colors.primary
            )
        }
        if (showCheckBox) {
            val checked = item.isChecked
            // The new Boolean from the checkbox is ignored: the caller gets the item and decides
            // the new state, and the box shows only item.isChecked.
            val onCheckedChange: (Boolean) -> Unit = remember(onCheckClick, item) { { onCheckClick(item) } }
            HaloCheckbox(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }
}
