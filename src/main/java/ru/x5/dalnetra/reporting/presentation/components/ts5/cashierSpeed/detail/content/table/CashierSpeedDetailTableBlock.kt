package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailUI

/**
 * Блок для обработки состояний заполнения таблицы
 * @param state состояние блока
 * @param onRetryButtonClick блок, который выполнится по нажатию на кнопку обновления
 * @param content лямбда с вызовом для отображения таблицы
 */
fun LazyListScope.cashierSpeedDetailTableBlock(
    state: CashierSpeedTableState,
    onRetryButtonClick: () -> Unit,
    content: (data: CashierSpeedDetailUI, isPagination: Boolean) -> Unit,
) {
    // Every state maps to its own set of list items. The table itself is emitted only through the
    // content lambda.
    when (state) {
        is CashierSpeedTableState.Content -> content(state.data, state.isPaging)
        // An empty result still offers the same retry callback as the error stub.
        CashierSpeedTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        CashierSpeedTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        // The loading placeholder takes no callback, so a retry cannot start while loading.
        CashierSpeedTableState.Loading -> lazyLoadingTable()
    }
}
