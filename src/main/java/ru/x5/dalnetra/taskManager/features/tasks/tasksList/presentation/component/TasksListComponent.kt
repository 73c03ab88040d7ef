/*
 * Defines the contract of the task-list screen as an MVI component. The UI sends Intent values,
 * reads State snapshots, receives one-off Effect values and leaves through Route values, and
 * BaseScreenComponent ties the four together through its type parameters. State holds the search,
 * filter, tab, bottom-sheet and paging data the screen draws.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListTabsInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

interface TasksListComponent :
    BaseScreenComponent<TasksListComponent.Intent, TasksListComponent.State, TasksListComponent.Effect, TasksListComponent.Route> {
    /**
     * With its defaults, State describes the first load: filters and tasks are loading, there is
     * no error, and paging starts as a Refresh in Loading. myTasksFilterChip has no default, so it
     * must be passed, even as null. showChipsShimmer is worked out only when the State is built,
     * as true && empty filters gives true. copy() keeps its old value unless it is passed in
     * again.
     */
    data class State(
        val isArchived: Boolean = false,
        val infoCenter: Boolean? = null,
        val isSearchActive: Boolean = false,
        val isFiltersLoading: Boolean = true,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val appBarQuery: String = "",
        val filterQuery: String = "",
        val typeCreateTaskButton: TypeCreateButton = TypeCreateButton.NONE,
        val showBottomSheet: Boolean = false,
        val myTasksFilterChip: TasksListMyTasksFilterChip?,
        val filters: SnapshotStateList<TasksListUiFilter> = mutableStateListOf(),
        val draftFilter: TasksListUiFilter? = null,
        val needToScrollUp: Boolean = false,
        val isResolvingHiddenPages: Boolean = false,
        val tabsInfo: TasksListTabsInfo? = null,
        val showChipsShimmer: Boolean = isLoading && filters.isEmpty(),
        val pagingState: PagingUiState<TaskCardInfo> = PagingUiState(
            PagingEvent.Refresh(
                PagingLoadState.Loading
            )
        )
    ) : UiState {
        /**
         * Returns true as soon as one filter has any applied value. With an empty filter list, or
         * only filters with empty appliedValues, it returns false.
         */
        fun hasAppliedFilters(): Boolean {
            return filters.any { it.appliedValues.isNotEmpty() }
        }
    }

    sealed interface Route : UiRoute {
        data object OnBack : Route
    }

    sealed interface Effect : UiEffect {
        /**
         * Asks the host to open task creation for the given button type. onResultCreation is the
         * callback to run with the String result of that creation.
         */
        data class NavigateToTaskCreation(
            val typeCreateButton: TypeCreateButton,
            val onResultCreation: (String) -> Unit
        ) : Effect
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object EmployeeTabClick : Intent

        data object AdminTabClick : Intent

        data object ApplyClick : Intent

        data class ChangeSearchVisibility(val isActive: Boolean) : Intent

        data object ClearAllFilters : Intent

        data class ClearFilter(val filterType: TasksListFilterId) : Intent

        data object ClearSearchQuery : Intent

        data object ArchivedTasksClick : Intent

        data class FilterSearchQueryChange(val query: String) : Intent

        data class FilterChipClick(val filterId: TasksListFilterId) : Intent

        data object MyTasksChipClick : Intent

        data object TaskCreateClick : Intent

        data object ResetScrollFlag : Intent

        data object DismissBottomSheet : Intent

        data class SearchQueryChange(val query: String) : Intent

        data class TaskCardClick(val taskCardInfo: TaskCardInfo) : Intent

        /**
         * Carries the new checked state of the "without" option in the filter being edited.
         */
        data class WithoutAllClick(val isChecked: Boolean) : Intent

        data class CheckAllClick(val isChecked: Boolean) : Intent

        /**
         * Marks one item, by its id, as checked or unchecked inside a filter's options.
         */
        data class ClickFilterItem(val id: String, val isChecked: Boolean) : Intent

        /**
         * Requests the next page of tasks after the ones already loaded.
         */
        data object AppendTasks : Intent

        /**
         * Reloads the list from the start. afterError defaults to false, so a caller must set it
         * to mark a retry after a failure.
         */
        data class RefreshTasks(val afterError: Boolean = false) : Intent
    }
}
