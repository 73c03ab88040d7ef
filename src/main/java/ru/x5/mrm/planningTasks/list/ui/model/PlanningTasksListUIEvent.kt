/*
 * Events the view model handles: LoadTasks with screen arguments, OpenTask with a task id.
 */
package ru.x5.mrm.planningTasks.list.ui.model

import android.os.Bundle

sealed class PlanningTasksListUIEvent {
    class LoadTasks(val bundle: Bundle?) : PlanningTasksListUIEvent()
    class OpenTask(val taskId: String) : PlanningTasksListUIEvent()
}
