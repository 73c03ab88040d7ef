/*
 * Defines the MVI contract for an employee-picker screen, binding its intents, state, effects and
 * routes to ScreenMviComponent. User actions arrive as Intent values, and the screen renders from
 * a single immutable State that holds the employee list's load status, a filter and the chosen
 * executor ids.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.ReassignEmployeeFilter
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

interface EmployeePickerComponent :
    ScreenMviComponent<EmployeePickerComponent.Intent, EmployeePickerComponent.State, EmployeePickerComponent.Effect, EmployeePickerComponent.Route> {

    sealed interface Route : UiRoute

    /**
     * A fresh State starts with no executor ids, the list in DataState.Loading, a default
     * ReassignEmployeeFilter, and both flags off.
     */
    data class State(
        val assignedExecutorId: Long? = null,
        val newAssignedExecutorId: Long? = null,
        val employeesListState: DataState<List<UiEmployee>> = DataState.Loading(),
        val reassignEmployeeFilter: ReassignEmployeeFilter = ReassignEmployeeFilter(),
        val selectionChanged: Boolean = false,
        val fullScreenLoader: Boolean = false,
        val checkedEmployeeId: Long? = null
    ): UiState

    sealed interface Intent : UiIntent {

        data class SearchQueryChanged(val searchQuery: String) : Intent

        /**
         * Carries the whole UiEmployee rather than just an id.
         */
        data class EmployeeClick(val uiEmployee: UiEmployee) : Intent

        /**
         * Data objects carry no payload, so each one only signals that the action happened.
         */
        data object OnlyOnShiftFilterClick : Intent

        data object RetryClick : Intent

        data object FinishButtonClick : Intent

        data object Dismissed : Intent
    }

    sealed interface Effect : UiEffect
}
