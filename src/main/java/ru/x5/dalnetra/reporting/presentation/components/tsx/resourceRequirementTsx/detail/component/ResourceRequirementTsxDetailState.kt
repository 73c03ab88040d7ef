/*
 * Holds the whole detail screen state in one immutable data class that changes only through copy.
 * Its defaults describe a first load: table and header are loading, filters are at their defaults,
 * no pull refresh is running and no row is expanded.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxTableState

/**
 * expandedRows holds ToggleRow position strings; because it is a set, each row appears at most
 * once.
 */
data class ResourceRequirementTsxDetailState(
    val tableState: ResourceRequirementTsxTableState = ResourceRequirementTsxTableState.Loading,
    val headerState: ResourceRequirementTsxHeaderState = ResourceRequirementTsxHeaderState.Loading,
    val filterState: ResourceRequirementTsxFilterState = ResourceRequirementTsxFilterState(),
    val pullRefreshing: Boolean = false,
    val expandedRows: Set<String> = emptySet(),
) : UiState
