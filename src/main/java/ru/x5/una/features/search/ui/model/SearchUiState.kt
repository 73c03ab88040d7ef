/*
 * Immutable snapshot of the search screen: result lists, the query, loading and placeholder flags
 * and the active filter chip.
 */
package ru.x5.una.features.search.ui.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.tasks.common.ui.model.UiTask
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroup

data class SearchUiState(
    val tasks: List<UiTask> = emptyList(),
    val taskGroups: List<UiTaskGroup> = emptyList(),
    val processes: List<UiProcess> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val shouldShowPlaceholder: Boolean = true,
    val activeFilterChip: UiFilterChipType = UiFilterChipType.ALL,
    val noData: Boolean = false
) : BaseUiState
