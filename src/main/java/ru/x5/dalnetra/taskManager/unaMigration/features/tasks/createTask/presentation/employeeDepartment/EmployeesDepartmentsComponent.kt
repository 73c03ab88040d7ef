/*
 * Describes a screen that lets the user choose either an employee or a department, shown as pages
 * that each hold one child component. State keeps only the current search query, which is updated
 * through QueryChanged, and SelectPage chooses a page by its index. The screen closes by one of
 * three routes: with the chosen employee, with the chosen department, or as a plain back with no
 * result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.EmployeesComponent

interface EmployeesDepartmentsComponent :
    ScreenMviComponent<EmployeesDepartmentsComponent.Intent, EmployeesDepartmentsComponent.State, UiEffect, EmployeesDepartmentsComponent.Route> {

    /**
     * Pages are exposed as a Decompose Value so that the UI can observe page changes, and the star
     * projection hides the page configuration type from callers, who see only Child.
     */
    val pages: Value<ChildPages<*, Child>>

    data class State(
        val query: String = ""
    ) : UiState

    sealed interface Intent : UiIntent {
        data class QueryChanged(val query: String) : Intent
        data class SelectPage(val page: Int) : Intent
    }

    sealed interface Route : UiRoute {
        data class BackWithEmployee(val employee: Employee) : Route
        data class BackWithDepartment(val department: Department) : Route
        data object Back : Route
    }

    sealed interface Child {
        class Department(val component: DepartmentsComponent) : Child
        class Employees(val component: EmployeesComponent) : Child
    }

}
