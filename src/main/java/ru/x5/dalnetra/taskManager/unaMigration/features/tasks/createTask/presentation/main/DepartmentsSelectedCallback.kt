/*
 * Slot navigation completion callback that turns the department carried by a route into a
 * DepartmentsSelected intent for the create-task component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent

internal class DepartmentsSelectedCallback(
    private val component: DefaultCreateTaskComponent,
    private val route: EmployeesDepartmentsComponent.Route
) : (Any?, Any?) -> Unit {
    /**
     * Both configuration arguments are ignored, so only the route fixed at construction decides
     * what is posted.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // The route must be BackWithDepartment; any other Route makes this cast throw when the
        // callback runs.
        component.postIntent(
            CreateTaskComponent.Intent.DepartmentsSelected(
                (route as EmployeesDepartmentsComponent.Route.BackWithDepartment).department
            )
        )
    }
}
