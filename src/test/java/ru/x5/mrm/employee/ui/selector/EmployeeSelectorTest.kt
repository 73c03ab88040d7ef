/*
 * Tests the employee selector both as a Compose screen and through its view model directly. The
 * first test shows the screen inside a StackNavigationHost, waits for a stored employee, then taps
 * the top bar's search button and expects the search hint. The second stores three employees, two
 * of them in one department, and posts Init with one employee preselected. It checks the grouping,
 * narrows the list with a search and checks another employee. On completion the Close route must
 * carry both ids, including the one the search hid.
 */
package ru.x5.mrm.employee.ui.selector

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.department.data.departmentDataModule
import ru.x5.mrm.employee.ui.employeeModule
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorRouteEvent
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIEvent
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The employee selector: the stored employees grouped by department (those without one first), the given ones checked;
 * a search narrows the list, and the checked ones, the hidden ones too, come back on completion.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeSelectorTest {

    /**
     * Order 0 puts the environment rule, with its database and Koin, in place before the Compose
     * rule at order 1.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(employeeModule, departmentDataModule).apply {
        // The DAOs the selector reads from the rule's database.
        daos = { module { factory { employeeDao() }; factory { departmentDao() }; factory { profileDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Matches substrings over the unmerged tree, so text inside merged nodes is found too.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSearchAsksForANameOrInitials() {
        // One employee with no department.
        runBlocking(Dispatchers.IO) { env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"))) }
        compose.setContent { StackNavigationHost(initialNode = EmployeeSelectorScreen(setOf()), defaultTransition = NodeTransition.None) }
        compose.waitUntil(60_000) { shown("Orlova") }
        // the top bar's search icon, at its end
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Picks the button by its position in the root, above 50 px from the top and beyond 200 px
        // from the left, so it depends on the layout's size.
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < 50f && it.boundsInRoot.left > 200f }].performClick()
        compose.waitUntil(60_000) { shown("Find by fio") }
    }

    @Test
    fun checkedEmployeesComeBackGroupedAndSearched() {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"), employee(8, "Volkov"), employee(9, "Sokolov")))
            env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(
                listOf(EmployeeToDepartmentEntity(7, 3), EmployeeToDepartmentEntity(8, 3))
            )
        }
        val viewModel = EmployeeSelectorViewModel()
        val routes = mutableListOf<EmployeeSelectorRouteEvent>()
        viewModel.setRouteListener { routes += it }
        // Employee 7 starts checked.
        viewModel.postEvent(EmployeeSelectorUIEvent.Init(setOf(7)))
        idleUntil { viewModel.uiState.value.departmentsWithEmployees.isNotEmpty() }
        val groups = viewModel.uiState.value.departmentsWithEmployees
        // Employee 9 has no department and lands in the -1 group, which comes first.
        assertEquals(listOf(-1, 3), groups.map { it.department.id })
        // Employees 7 and 8 share department 3.
        assertEquals(listOf(listOf(9), listOf(7, 8)), groups.map { group -> group.employees.map { it.id } })

        viewModel.postEvent(EmployeeSelectorUIEvent.SearchQueryChange("volk"))
        // The lowercase query "volk" is expected to keep only the last name starting "Volk",
        // leaving a single group.
        idleUntil { viewModel.uiState.value.departmentsWithEmployees.size == 1 }
        assertEquals(listOf(8), viewModel.uiState.value.departmentsWithEmployees.single().employees.map { it.id })
        viewModel.postEvent(EmployeeSelectorUIEvent.EmployeeCheckChange(8, true))
        viewModel.postEvent(EmployeeSelectorUIEvent.CompleteClick)
        idleUntil { routes.isNotEmpty() }
        // Employee 7, hidden by the search, is still returned next to the newly checked 8.
        assertEquals(setOf(7, 8), (routes.single() as EmployeeSelectorRouteEvent.Close).selectedEmployeeIds)
    }

    /**
     * Only the id and the last name vary, and the personnel number is "00" followed by the id.
     */
    private fun employee(id: Int, lastName: String) =
        EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
}
