/*
 * Holds the whole detail screen state as one immutable value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * A fresh state starts with the header and table loading, default filters, no selected month, pull
 * refresh idle, and isOrientationUnlocked and hideYtd both false.
 */
data class ApelsinCardTS5DetailState(
    val headerState: ApelsinCardTS5HeaderState = ApelsinCardTS5HeaderState.Loading,
    val tableState: ApelsinCardTS5TableState = ApelsinCardTS5TableState.Loading,
    val filterState: ApelsinCardTS5FilterState = ApelsinCardTS5FilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
    val hideYtd: Boolean = false,
) : UiState
