package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_select_all
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.PositionCheckable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Builds the list content of the reclamation positions screen: an empty-state placeholder,
// a select/deselect-all header in selection mode, and the positions themselves.
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.positionsListItems(
    list: List<PositionCheckable>,
    isLoading: Boolean,
    isSelectionState: Boolean,
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    onDeselectAll: () -> Unit,
    onSelectAll: () -> Unit,
    isEditable: Boolean,
    onPositionClick: (PositionCheckable) -> Unit,
    onToggleCheck: (PositionCheckable) -> Unit,
    onShowMenu: (PositionCheckable) -> Unit
) {
    // An empty list shows the placeholder only once loading has finished; while loading, the else
    // branch shows just the header.
    if (list.isEmpty() && !isLoading) {
        item {
            // fillParentMaxSize lets the placeholder's weight(1f) take the viewport height left
            // below the header.
            Column(modifier = Modifier.fillParentMaxSize()) {
                PositionsHeader(
                    reclamation = reclamation,
                    onTtnClick = onTtnClick,
                    modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m2)
                )
                EmptyPositionsPlaceholder(modifier = Modifier.weight(1f))
            }
        }
    } else {
        if (isSelectionState) {
            // Only positions that can be deleted decide whether everything counts as selected;
            // other positions are ignored here.
            val checkablePositions = list.filter { it.position.canDeletePosition }

            // all() is true for an empty list, so without the isNotEmpty check a list with no
            // deletable positions would show the deselect-all label.
            val allSelected = checkablePositions.isNotEmpty() && checkablePositions.all {
                it.isChecked
            }

            // The select-all row stays pinned at the top while the positions scroll beneath it.
            stickyHeader {
                // Keyed on allSelected so the click handler switches between deselect and select
                // whenever the selection changes.
                val onClick = remember(allSelected, onDeselectAll, onSelectAll) {
                    {
                        if (allSelected) onDeselectAll() else onSelectAll()
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.surface)
                        .clickable(onClick = onClick)
                ) {
                    Spacer(Modifier.height(HaloTheme.spacings.m4))
                    Text(
                        text = stringResource(
                            if (allSelected) {
                                Res.string.receipt_positions_deselect_all
                            } else {
                                Res.string.receipt_positions_select_all
                            }
                        ),
                        modifier = Modifier.padding(
                            horizontal = HaloTheme.spacings.m8
                        ),
                        color = HaloTheme.colors.primary,
                        style = HaloTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(HaloTheme.spacings.m2))
                }
            }
        }

        item {
            PositionsHeader(
                reclamation = reclamation,
                onTtnClick = onTtnClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m2)
            )
        }

        // The index is appended so that repeated position ids still give unique keys, which lazy
        // lists require; for example, two items with id 7 become "7_0" and "7_1".
        itemsIndexed(
            items = list,
            key = { index, item -> "${item.position.id}_$index" }
        ) { index, item ->
            positionsListItem(
                index = index,
                item = item,
                isSelectionState = isSelectionState,
                isEditable = isEditable,
                onPositionClick = onPositionClick,
                onToggleCheck = onToggleCheck,
                onShowMenu = onShowMenu
            )
        }

        item {
        }
    }
}
