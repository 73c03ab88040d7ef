/*
 * Screen inputs: a back click, screen init, and successful GK auth, which triggers a reload.
 */
package ru.x5.mrm.managerTaskListGk.ui.model

sealed class TaskListGkSectionsUIEvent {
    object BackClick: TaskListGkSectionsUIEvent()
    object GkAuthSuccess : TaskListGkSectionsUIEvent()
    object Init: TaskListGkSectionsUIEvent()
}
