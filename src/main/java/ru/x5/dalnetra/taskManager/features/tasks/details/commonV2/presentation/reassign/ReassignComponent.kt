/*
 * Declares the contract for a screen-level MVI component for reassigning an executor: user intents
 * such as retry, dismiss, employee click, search change and finish, plus an immutable State and
 * sealed Effect and Route types. The State holds two executor ids, the employee list wrapped in
 * DataState, a filter and UI flags.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.ReassignEmployeeFilter
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

interface ReassignComponent :
    ScreenMviComponent<ReassignComponent.Intent, ReassignComponent.State, ReassignComponent.Effect, ReassignComponent.Route> {

    sealed interface Intent : UiIntent {
        data object RetryClick : Intent
        data object Dismissed : Intent
        data class EmployeeClick(val uiEmployee: UiEmployee) : Intent
        /**
         * Carries the whole current query string rather than a single typed character.
         */
        data class SearchQueryChanged(val searchQuery: String) : Intent
        data object FinishButtonClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute

    /**
     * Every field has a default, so State() is the starting state: no ids set, employee list
     * Loading, default filter, both flags false.
     */
    data class State(
        val assignedExecutorId: Long? = null,
        val newAssignedExecutorId: Long? = null,
        val employeesListState: DataState<List<UiEmployee>> = DataState.Loading(),
        val reassignEmployeeFilter: ReassignEmployeeFilter = ReassignEmployeeFilter(),
        // Признак, что пользователь именно выбрал сотрудника, а не просто загрузили компонент
        val selectionChanged: Boolean = false,
        val fullScreenLoader: Boolean = false,
        val checkedEmployeeId: Long? = null
    ) : UiState
}
