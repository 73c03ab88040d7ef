/*
 * Screen events, with ShowScreen as the only one, sent on every show.
 */
package ru.x5.mrm.planningTasks.ui.model

sealed class PlanningTasksUIEvent {
    object ShowScreen : PlanningTasksUIEvent()
}
