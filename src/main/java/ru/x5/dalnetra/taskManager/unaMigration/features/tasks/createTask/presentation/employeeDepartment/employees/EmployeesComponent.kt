/*
 * Defines the contract of an employee-picking screen, where load, search and selection intents
 * drive a state of the employee list and a loading flag, and a route hands back the chosen
 * employee.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee

/**
 * Effects use the generic UiEffect type, so this screen declares no effect types of its own.
 */
interface EmployeesComponent : ScreenMviComponent<EmployeesComponent.Intent, EmployeesComponent.State, UiEffect, EmployeesComponent.Route> {

    sealed interface Route : UiRoute {
        /**
         * Carries the selected employee back to the previous screen.
         */
        data class BackWithResult(val employee: Employee) : Route
    }

    data class State(
        val employees: List<Employee> = emptyList(),
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data class SelectEmployee(val employee: Employee) : EmployeesComponent.Intent
        data class Search(val query: String) : Intent
    }
}
