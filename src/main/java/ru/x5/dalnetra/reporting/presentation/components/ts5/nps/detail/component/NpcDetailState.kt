package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Полное состояние экрана «NPC — детализация».
 *
 * Состояние содержит две независимые части: [headerState] и [tableState],
 * а также признак обновления [pullRefreshing].
 */
data class NpcDetailState(
    /** Состояние шапки */
    val headerState: NpcDetailHeaderState = NpcDetailHeaderState.Loading,
    /** Состояние таблицы */
    val tableState: NpcDetailTableState = NpcDetailTableState.Loading,
    /** Признак обновления через pull-to-refresh */
    val pullRefreshing: Boolean = false,
) : UiState
