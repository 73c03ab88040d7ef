/*
 * Describes a department picker screen. State holds the loaded departments and a loading flag, and
 * the intents ask for the first load, a search by query, or a selection. The only route returns
 * the chosen department to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department

interface DepartmentsComponent :
    ScreenMviComponent<DepartmentsComponent.Intent, DepartmentsComponent.State, UiEffect, DepartmentsComponent.Route> {

    /**
     * The defaults give an empty list that is not loading, which is the state before Init is
     * handled.
     */
    data class State(
        val departments: List<Department> = emptyList(),
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data class SelectDepartment(val department: Department) : Intent
        data class Search(val query: String) : Intent
    }

    sealed interface Route : UiRoute {
        data class BackWithResult(val department: Department) : Route
    }

}
