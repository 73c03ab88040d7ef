/*
 * Holds task totals decoded from a serialized response, with a list of per-task counters under the
 * task_counter key.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only inProgress and counters are read from keys that differ from their property names.
 */
@Serializable
class TaskListCounters(
	@SerialName("in_progress") val inProgress: Int,
	val overdue: Int,
	val completed: Int,
	@SerialName("task_counter") val counters: List<TaskCounter>
)
