/*
 * Slot navigation completion callback that turns the employee carried by a route into an
 * EmployeesSelected intent for the create-task component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent

internal class EmployeesSelectedCallback(
    private val component: DefaultCreateTaskComponent,
    private val route: EmployeesDepartmentsComponent.Route
) : (Any?, Any?) -> Unit {
    /**
     * Both configuration arguments are ignored, so only the route fixed at construction decides
     * what is posted.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // The route must be BackWithEmployee; any other Route makes this cast throw when the
        // callback runs.
        component.postIntent(
            CreateTaskComponent.Intent.EmployeesSelected(
                (route as EmployeesDepartmentsComponent.Route.BackWithEmployee).employee
            )
        )
    }
}
