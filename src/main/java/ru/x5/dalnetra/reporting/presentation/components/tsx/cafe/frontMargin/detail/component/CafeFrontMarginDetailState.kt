package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Единый UI-state экрана "Отчёт по фронтовой маржинальности ТСХ".
 *
 * Шапка и таблица лежат независимыми состояниями, фильтры — в [CafeFrontMarginFilterState].
 */
data class CafeFrontMarginDetailState(
    val headerState: CafeFrontMarginHeaderState = CafeFrontMarginHeaderState.Loading,
    val tableState: CafeFrontMarginTableState = CafeFrontMarginTableState.Loading,
    val filterState: CafeFrontMarginFilterState = CafeFrontMarginFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
