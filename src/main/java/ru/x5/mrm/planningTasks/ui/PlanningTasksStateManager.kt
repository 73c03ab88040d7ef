/*
 * Holds the planning-tasks screen state, starting from a fresh PlanningTasksUIState.
 */
package ru.x5.mrm.planningTasks.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksUIState

class PlanningTasksStateManager : BaseStateManager<PlanningTasksUIState>() {
    override var state: PlanningTasksUIState = PlanningTasksUIState()
}
