/*
 * Sealed set of navigation events for the planning task details screen: choosing employees by id
 * list, choosing a date, or finishing.
 */
package ru.x5.mrm.planningTasks.details.ui.model

import java.util.Date

sealed class PlanningTasksDetailsRouteEvent {

    class ChooseEmployee(
        val chosenEmployeeId: List<Int>
    ) : PlanningTasksDetailsRouteEvent()

    class ChooseDate(
        val date: Date
    ) : PlanningTasksDetailsRouteEvent()

    object Finish : PlanningTasksDetailsRouteEvent()

}
