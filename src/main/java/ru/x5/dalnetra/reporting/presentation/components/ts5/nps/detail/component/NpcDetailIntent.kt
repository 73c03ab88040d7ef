package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

/**
 * User actions on the detail screen. Sort intents carry no column order, so the next order has to
 * come from the current columnsSortOrder in the table state.
 */
sealed interface NpcDetailIntent : UiIntent {
    /** Обновление контента */
    data object PullToRefresh : NpcDetailIntent

    /** Нажатие на кнопку "Назад" в шапке */
    data object BackClicked : NpcDetailIntent

    /** Нажатие на кнопку повтора в состоянии ошибки */
    data object RetryClicked : NpcDetailIntent

    /**
     * Нажатие на кнопку сортировки по магазину
     */
    data object SortStoreClicked : NpcDetailIntent

    /**
     * Нажатие на кнопку сортировки по периоду
     */
    data object SortPeriodClicked : NpcDetailIntent

    /**
     * Нажатие на кнопку сортировки по кластеру
     */
    data object SortClusterClicked : NpcDetailIntent
}
