package ru.x5.mrm.database.entities

import androidx.room.DatabaseView

/**
 * A regular task's id, title (its name), assignee and state, as RegularTaskDao.subscribeOnTask reads them.
 */
@DatabaseView(
    viewName = "myTaskView",
    value = "SELECT uuid, regular_task_name AS title, regular_task_assigned_to AS employeeId, state FROM regular_task"
)
class MyTaskView(val uuid: String, val title: String, val employeeId: Int, val state: String)
