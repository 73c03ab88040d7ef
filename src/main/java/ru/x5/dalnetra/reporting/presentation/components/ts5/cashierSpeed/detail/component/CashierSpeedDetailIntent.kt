package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI

/**
 * Интенты MVI для компонента CashierSpeedDetail.
 */
sealed interface CashierSpeedDetailIntent : UiIntent {
    /** Переключение сортировки по колонке таблицы. */
    data class ToggleSort(val sort: CashierSpeedDetailSortUI) : CashierSpeedDetailIntent

    /** Подгрузка следующей страницы (пагинация). */
    data object LoadMore : CashierSpeedDetailIntent

    /** Повтор загрузки после ошибки. */
    data object RetryClicked : CashierSpeedDetailIntent

    /** Обновление по жесту pull-to-refresh. */
    data object PullToRefresh : CashierSpeedDetailIntent

    /**
     * Request to show the period choices. It carries no data.
     */
    data object ShowPeriods : CashierSpeedDetailIntent
    /**
     * Back press as an intent, distinct from the NavigateToBackScreen effect of this screen.
     */
    data object BackClicked : CashierSpeedDetailIntent
}
