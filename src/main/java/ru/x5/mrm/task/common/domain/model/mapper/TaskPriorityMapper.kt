/*
 * Translates data-layer priorities into the domain's five levels; the when has no else branch, so
 * a new DataTaskPriority value will not compile until it gets a branch here.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskPriority
import ru.x5.mrm.task.common.domain.model.TaskPriority

internal object TaskPriorityMapper : (DataTaskPriority) -> TaskPriority {
    override fun invoke(data: DataTaskPriority) = when (data) {
        DataTaskPriority.CRITICAL -> TaskPriority.CRITICAL
        DataTaskPriority.HIGH -> TaskPriority.HIGH
        DataTaskPriority.MEDIUM -> TaskPriority.MEDIUM
        // Two data levels merge into one: both LOW and VERY_LOW become LOW, so the domain cannot
        // tell them apart afterwards.
        DataTaskPriority.LOW, DataTaskPriority.VERY_LOW -> TaskPriority.LOW
        DataTaskPriority.UNKNOWN -> TaskPriority.NONE
    }
}
