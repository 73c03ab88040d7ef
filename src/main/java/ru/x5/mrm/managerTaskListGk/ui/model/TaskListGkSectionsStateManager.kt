/*
 * Holds the screen state, starting empty; the view model gets this from scope.
 */
package ru.x5.mrm.managerTaskListGk.ui.model

import ru.x5.mrm.base.BaseStateManager

class TaskListGkSectionsStateManager: BaseStateManager<TaskListGkSectionsUIState>() {
    override var state: TaskListGkSectionsUIState = TaskListGkSectionsUIState()
}
