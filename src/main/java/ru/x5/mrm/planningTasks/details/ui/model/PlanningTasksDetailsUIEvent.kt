/*
 * Sealed set of events the details screen handles: initialisation with a nullable task id, the
 * selected employee ids, requests to edit the employee or date, and a picked date.
 */
package ru.x5.mrm.planningTasks.details.ui.model

import java.util.Date

sealed class PlanningTasksDetailsUIEvent {

    class Init(
        val taskId: String?
    ) : PlanningTasksDetailsUIEvent()

    class EmployeesSelected(
        val selectedEmployees: List<Int>
    ) : PlanningTasksDetailsUIEvent()

    object EditEmployee: PlanningTasksDetailsUIEvent()

    object EditDateEvent: PlanningTasksDetailsUIEvent()

    class DatePickerResult(
        val date: Date
    ) : PlanningTasksDetailsUIEvent()

}
