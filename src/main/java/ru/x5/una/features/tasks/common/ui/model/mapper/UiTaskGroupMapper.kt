/*
 * Turns a domain task group into its UI model, mapping the type through UiTaskGroupTypeMapper and
 * flattening the optional counters into plain values.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroup

object UiTaskGroupMapper : Function1<TaskGroup, UiTaskGroup> {

    override fun invoke(domain: TaskGroup): UiTaskGroup {
        // When counters are missing, the group gets zero totals and no overdue flag, so it can
        // still be built.
        return UiTaskGroup(
            type = UiTaskGroupTypeMapper.invoke(domain.type),
            name = domain.name,
            totalCount = domain.counters?.total ?: 0,
            assignedToUserCount = domain.counters?.assignedToUser ?: 0,
            hasOverdueTasks = domain.counters?.hasOverdueTasks ?: false
        )
    }
}
