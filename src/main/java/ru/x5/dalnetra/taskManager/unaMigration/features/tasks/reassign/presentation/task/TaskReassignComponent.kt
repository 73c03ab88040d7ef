/*
 * Sets out the MVI contract for reassigning a task to an employee. The screen sends Intents, the
 * component exposes State, and Routes carry navigation out, with Result holding an Int payload.
 * Effect declares no members, so this contract defines no one-off effects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface TaskReassignComponent :
    ScreenMviComponent<TaskReassignComponent.Intent, TaskReassignComponent.State, TaskReassignComponent.Effect, TaskReassignComponent.Route> {

    /**
     * The employee lists are snapshot lists, so Compose sees in-place edits without a new State.
     * copy() is shallow, so copies share these same list instances.
     */
    data class State(
        val isLoading: Boolean = false,
        val selectedEmployee: UiEmployee? = null,
        val departmentEmployees: SnapshotStateList<UiEmployee> = mutableStateListOf(),
        val otherEmployees: SnapshotStateList<UiEmployee> = mutableStateListOf(),
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
        @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/1/boards/card/1")
        val areShiftsEnabled: Boolean = true,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Back : Intent

        /**
         * Identifies the picked employee by an Int id. Route.Result also carries an Int.
         */
        data class Assign(val employeeId: Int) : Intent

        /**
         * Only toggles search mode. The text itself arrives through SearchQueryChange.
         */
        data class SearchActiveChange(val isActive: Boolean) : Intent

        data class SearchQueryChange(val query: String) : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * A plain class, not a data class, so two Results compare by identity, not by value.
         */
        class Result(val result: Int) : Route

        object Back : Route
    }

    interface Effect : UiEffect
}
