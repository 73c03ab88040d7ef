/*
 * Enumerates the intents the detail component handles: first launch, back, retry, pull-to-refresh
 * and opening the month selection sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

/**
 * Every case is a data object, so no intent carries a payload.
 */
sealed interface OnlineSalesDetailIntent : UiIntent {

    /** Первый запуск. */
    data object Init : OnlineSalesDetailIntent

    /** Назад. */
    data object BackClicked : OnlineSalesDetailIntent

    /** Повторить. */
    data object RetryClicked : OnlineSalesDetailIntent

    /** Pull-to-refresh. */
    data object PullToRefresh : OnlineSalesDetailIntent

    /** Открыть нижнюю шторку выбора месяца. */
    data object OpenMonthSheet : OnlineSalesDetailIntent
}
