package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.GoodsStockTableState

internal fun LazyListScope.goodsStockDetailTableBlock(
    tableState: GoodsStockTableState,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit,
    onRefresh: () -> Unit,
    content: (GoodsStockTableState.Content) -> Unit,
) {
    // The date picker comes before the state branch, so the period stays changeable during
    // loading, error and empty states.
    item {
        DatePickerSection(
            dateFrom = dateFrom,
            dateTo = dateTo,
            onOpenPeriod = onOpenPeriod,
            modifier = Modifier.fillMaxWidth().padding(bottom = HaloTheme.spacings.m8)
        )
    }

    // Only Content goes to the caller, which adds its own items. Every other state adds exactly
    // one item.
    when (tableState) {
        GoodsStockTableState.Loading -> item { TableBlockLoader() }
        GoodsStockTableState.Error -> item { ErrorStub(onRetryButtonClick = { onRefresh() }) }
        GoodsStockTableState.Empty -> item {
            EmptyDataStub(onRetryButtonClick = onRefresh)
        }
        is GoodsStockTableState.Content -> content(tableState)
    }
}
