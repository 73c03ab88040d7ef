/*
 * Pairs two sets of task counts of the same shape, read from the keys my_tasks and store_tasks.
 */
package ru.x5.mrm.task.list.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskListCountersResponse(
    @SerialName("my_tasks")
    val myTasks: TaskCounterResponse,
    @SerialName("store_tasks")
    val storeTasks: TaskCounterResponse,
)
