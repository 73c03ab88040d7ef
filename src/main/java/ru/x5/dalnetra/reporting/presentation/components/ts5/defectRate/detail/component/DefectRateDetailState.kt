/*
 * Keeps the whole detail screen state as one immutable value: table, header and filter sub-states,
 * the selected period, and flags for pull refresh and orientation. Each update helper builds a new
 * state by applying the given function to one current sub-state and copying everything else
 * unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.TableFilterPeriod

/**
 * Defaults describe the first frame: table and header loading, no sort, current week selected, not
 * refreshing and orientation not unlocked.
 */
data class DefectRateDetailState(
    val tableState: DefectRateTableState = DefectRateTableState.Loading,
    val headerState: DefectRateHeaderState = DefectRateHeaderState.Loading,
    val filterState: DefectRateFilterState = DefectRateFilterState(),
    val selectedGroup: TableFilterPeriod = TableFilterPeriod.CURRENT_WEEK,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState

/**
 * For example, state.updateHeader { DefectRateHeaderState.Error } swaps only the header and keeps
 * table and filters as they were.
 */
internal fun DefectRateDetailState.updateHeader(update: (DefectRateHeaderState) -> DefectRateHeaderState) =
    copy(headerState = update(headerState))

internal fun DefectRateDetailState.updateFilters(update: (DefectRateFilterState) -> DefectRateFilterState) =
    copy(filterState = update(filterState))

internal fun DefectRateDetailState.updateTable(update: (DefectRateTableState) -> DefectRateTableState) =
    copy(tableState = update(tableState))
