package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Defaults: table and header Loading, no pull indicator, orientation locked, filters on page 1.
 */
data class CafeLossesDetailState(
    /** UI-состояние таблицы. */
    val tableState: CafeLossesTableState = CafeLossesTableState.Loading,
    /** UI-состояние шапки. */
    val headerState: CafeLossesHeaderState = CafeLossesHeaderState.Loading,
    /** Состояние фильтров. */
    val filterState: CafeLossesFilterState = CafeLossesFilterState(),
    /** Состояние pull-to-refresh индикатора. */
    val pullRefreshing: Boolean = false,
    /** Флаг разблокировки ориентации экрана. */
    val isOrientationUnlocked: Boolean = false,
) : UiState
