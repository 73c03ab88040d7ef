/*
 * Converts the domain task filter back into the repository filter. The sets become lists, and each
 * priority goes through TaskPriorityToDataTaskPriorityMapper.
 */
package ru.x5.mrm.task.list.domain.mapper

import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityToDataTaskPriorityMapper
import ru.x5.mrm.task.list.data.repository.filter.model.DataTaskFilter
import ru.x5.mrm.task.list.domain.model.TaskFilter

object TaskFilterToDataTaskFilterMapper : (TaskFilter) -> DataTaskFilter {

    override fun invoke(filter: TaskFilter): DataTaskFilter {
        // Each list takes the iteration order of the set it is built from, so no particular order
        // is promised.
        return DataTaskFilter(
            departmentIds = filter.departmentIds.toList(),
            employeeIds = filter.employeeIds.toList(),
            priorityIds = filter.priorities.map { TaskPriorityToDataTaskPriorityMapper(it) },
        )
    }

}
