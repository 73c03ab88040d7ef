/*
 * Turns an API task response into the domain Task, passing type, priority and department codes to
 * shared mappers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.mapper

import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper.DepartmentTypeMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model.TaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model.Task

internal object TaskMapper {

    /**
     * Timestamps must be ISO date-time with an offset or parse throws; the offset is dropped and
     * the written time kept, so 10:00+03:00 becomes 10:00. A null name becomes empty.
     */
    operator fun invoke(response: TaskResponse) = Task(
        id = response.id,
        type = TaskTypeMapper(response.typeCode),
        updatedAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.updatedAt).toLocalDateTime(),
        deadline = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.deadline).toLocalDateTime(),
        priority = TaskPriorityMapper(response.priority),
        shortDescription = response.shortDescription,
        departmentType = DepartmentTypeMapper(response.departmentId),
        name = response.name ?: ""
    )
}
