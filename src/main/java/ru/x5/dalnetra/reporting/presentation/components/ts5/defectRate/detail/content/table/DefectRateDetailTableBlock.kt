/*
 * Adds the detail table's lazy-list items according to the current table state. Loading and Error
 * get a shared placeholder, and Error's retry calls onRefresh. Empty and Content first add a
 * filter chip row showing filterName that opens the filter through onOpenFilter. Empty then adds
 * an empty-data stub, and Content hands the state to the caller's content callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.ui.FilterChipBlock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateTableState

internal fun LazyListScope.defectRateDetailTableBlock(
    tableState: DefectRateTableState,
    onRefresh: () -> Unit,
    onOpenFilter: () -> Unit,
    filterName: String,
    content: (DefectRateTableState.Content) -> Unit,
) {
    // The when has no else branch, so it covers each DefectRateTableState subtype handled here; a
    // new subtype would need its own branch.
    when (tableState) {
        is DefectRateTableState.Loading -> lazyLoadingTable()
        is DefectRateTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is DefectRateTableState.Empty -> {
            // The chip also appears when there is no data, so the user can switch filters instead
            // of only retrying.
            item {
                FilterChipBlock(
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                    textGroupSelected = filterName,
                    onClickGroupSelect = { onOpenFilter() },
                )
            }
            lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        }

        is DefectRateTableState.Content -> {
            item {
                FilterChipBlock(
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                    textGroupSelected = filterName,
                    onClickGroupSelect = { onOpenFilter() },
                )
            }
            // This runs after the chip item is added, so any items the callback adds to the list
            // appear below the chip.
            content(tableState)
        }
    }
}
