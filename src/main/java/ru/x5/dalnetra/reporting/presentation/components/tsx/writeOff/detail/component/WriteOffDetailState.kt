/*
 * Holds the whole screen state, with the table and header each loading on its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi

/**
 * Every part has a default, so WriteOffDetailState() is the initial state: both sections Loading,
 * no sort, and no pull refresh running.
 */
data class WriteOffDetailState(
    val tableState: WriteOffTableState = WriteOffTableState.Loading,
    val headerState: WriteOffHeaderState = WriteOffHeaderState.Loading,
    val filterState: WriteOffFilterState = WriteOffFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
