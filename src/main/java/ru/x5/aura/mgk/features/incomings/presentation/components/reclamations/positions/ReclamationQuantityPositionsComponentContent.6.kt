package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_remove_without_discrepancy_button_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_options
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the additional menu bottom sheet: title and the delete-without-discrepancy action.
@Composable
private fun ColumnScope.additionalMenuBottomSheetContent(
    onDeleteWithoutDiscrepancy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.reclamation_position_delete_options),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m10),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )
        // Tapping the item only calls onDeleteWithoutDiscrepancy; the caller decides whether to
        // close the sheet.
        MenuItem(
            title = stringResource(Res.string.reclamation_pallet_position_remove_without_discrepancy_button_title),
            onClick = { onDeleteWithoutDiscrepancy() }
        )
    }
}

/**
 * Lays out the reclamation's positions in a lazy list. Every flag and callback is passed straight
 * through to positionsListContent, which decides what each row shows.
 */
@Composable
private fun PositionsList(
    reclamation: Reclamation,
    list: List<ReclamationQuantityPositionsComponent.PositionCheckable>,
    isLoading: Boolean,
    isEditable: Boolean,
    isSelectionState: Boolean,
    onPositionClick: (ReclamationPalletPosition) -> Unit,
    onTtnClick: () -> Unit,
    onToggleCheck: (ReclamationPalletPosition) -> Unit,
    onShowMenu: (ReclamationPalletPosition) -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit
) {
    // contentPadding insets the whole list from its edges, while spacedBy adds the m2 gap only
    // between items, not before the first or after the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m4,
            vertical = HaloTheme.spacings.m2
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The LazyListScope is passed explicitly as the last argument, and the arguments follow
        // positionsListContent's own order, not this function's. onTtnClick, onDeselectAll and
        // onSelectAll are all () -> Unit, so swapping them still compiles but wires the wrong
        // action.
        positionsListContent(list, isLoading, isSelectionState, reclamation, onTtnClick, onDeselectAll, onSelectAll, isEditable, onPositionClick, onToggleCheck, onShowMenu, this)
    }
}
