/*
 * Converts a repository task filter into the domain filter. The id lists become sets, so duplicate
 * ids collapse, and each priority id goes through TaskPriorityMapper.
 */
package ru.x5.mrm.task.list.domain.mapper

import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.list.data.repository.filter.model.DataTaskFilter
import ru.x5.mrm.task.list.domain.model.TaskFilter

internal object DataTaskFilterToTaskFilterMapper : (DataTaskFilter) -> TaskFilter {

    override fun invoke(dataFilter: DataTaskFilter): TaskFilter {
        // Any order of ids in the lists is lost here.
        return TaskFilter(
            departmentIds = dataFilter.departmentIds.toSet(),
            employeeIds = dataFilter.employeeIds.toSet(),
            priorities = dataFilter.priorityIds.map { TaskPriorityMapper(it) }.toSet(),
        )
    }

}
