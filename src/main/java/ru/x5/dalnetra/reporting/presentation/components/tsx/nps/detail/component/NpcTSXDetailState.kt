/*
 * Immutable screen state: the selected period and its display name, separate load states for
 * header and table, and pull-refresh and orientation flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.getMonthString
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.toNpcTableMonth

data class NpcTSXDetailState(
    val selectedPeriod: LocalDate? = toNpcTableMonth(),
    val selectedPeriodName: String? = getMonthString(0),
    val headerState: NpcTSXHeaderState = NpcTSXHeaderState.Loading,
    val tableState: NpcTSXTableState = NpcTSXTableState.Loading,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
