package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Состояние экрана "Инструмент потерь → Подробно".
 *
 * @property tableState Состояние таблицы рейсов.
 * @property headerState Состояние шапки.
 * @property filterState Состояние фильтров.
 * @property pullRefreshing Флаг активного pull-to-refresh.
 */
data class LossesDetailState(
    val tableState: LossesTableState = LossesTableState.Loading,
    val headerState: LossesHeaderState = LossesHeaderState.Loading,
    val filterState: LossesFilterState = LossesFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
