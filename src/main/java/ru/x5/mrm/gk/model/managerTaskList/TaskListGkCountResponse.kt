/*
 * Serializable response holding one integer task count, read from the tasksCount field.
 */
package ru.x5.mrm.gk.model.managerTaskList

import kotlinx.serialization.Serializable

@Serializable
class TaskListGkCountResponse(
    val tasksCount: Int
)
