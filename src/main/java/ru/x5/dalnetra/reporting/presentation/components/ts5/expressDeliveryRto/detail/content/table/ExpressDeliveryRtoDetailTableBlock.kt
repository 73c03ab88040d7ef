/*
 * Picks what the table block adds to the lazy list from the current table state. Loading adds a
 * loader, and Error adds an error stub whose retry calls onRefresh. Empty and Content both add a
 * filter chip item first, then either an empty-data stub or whatever the caller's content adds.
 * The chip shows filterName, and tapping it calls onOpenFilter.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.ui.FilterChipBlock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoTableState

/**
 * Блок таблицы в lazy list: лоадер, ошибка, пусто или контент с чипом фильтра.
 */
internal fun LazyListScope.expressDeliveryRtoExpressDeliveryRtoDetailTableBlock(
    tableState: ExpressDeliveryRtoTableState,
    onRefresh: () -> Unit,
    onOpenFilter: () -> Unit,
    filterName: String,
    content: (ExpressDeliveryRtoTableState.Content) -> Unit
) {
    // Loading and Error add no filter chip, so the filter cannot be opened in those states.
    when (tableState) {
        is ExpressDeliveryRtoTableState.Loading -> lazyLoadingTable()
        is ExpressDeliveryRtoTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is ExpressDeliveryRtoTableState.Empty -> {
            // The chip is its own list item, placed before the empty stub. This lets the user
            // change the filter when the current one returns no data.
            item {
                FilterChipBlock(
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                    textGroupSelected = filterName,
                    onClickGroupSelect = { onOpenFilter() }
                )
            }
            // The retry action on the empty stub also calls onRefresh, the same as the error stub.
            lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        }
        is ExpressDeliveryRtoTableState.Content -> {
            // This is the same chip item as in the Empty branch, so the filter row looks the same
            // whether or not there is data.
            item {
                FilterChipBlock(
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                    textGroupSelected = filterName,
                    onClickGroupSelect = { onOpenFilter() }
                )
            }
            // Content receives the state already narrowed to Content. It runs after the chip item
            // has been added, so any items it adds to this list come after the chip.
            content(tableState)
        }
    }
}
