/*
 * Builds a domain Task from one TaskResponse. The type, priority and state codes go through their
 * own mappers, and any value those mappers do not recognise becomes UNKNOWN instead of failing.
 * Both timestamps are parsed with the same fixed date-time pattern, and the department is
 * assembled inline from the flat department fields.
 */
package ru.x5.una.features.tasks.common.data.mapper

import ru.x5.una.features.departments.common.data.mapper.DepartmentTypeMapper
import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.tasks.common.data.api.model.TaskResponse
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

/**
 * Because the object is itself a function type, it can be handed straight to calls such as
 * results.map(TaskMapper).
 */
internal object TaskMapper : (TaskResponse) -> Task {

    /**
     * The department id also feeds DepartmentTypeMapper, a missing department name becomes an
     * empty string, and the fourth Department argument is always null here.
     */
    override operator fun invoke(response: TaskResponse): Task =
        Task(
            id = response.id,
            type = TaskTypeMapper(response.typeCode),
            typeName = response.typeName,
            name = response.name,
            typeDescription = response.typeDescription,
            shortDescription = response.shortDescription,
            updatedAt = response.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            priority = TaskPriorityMapper(response.priority),
            state = TaskStateMapper(response.state),
            department = Department(
                id = response.departmentId,
                type = DepartmentTypeMapper(response.departmentId),
                name = response.departmentName ?: "",
                null,
            ),
            assignedToId = response.assignedTo,
            assignedToFirstName = response.assignedToFirstName,
            assignedToLastName = response.assignedToLastName,
            itemsCount = response.itemsCount,
            isAttachmentRequired = response.isAttachmentRequired,
            isCommentaryRequired = response.isCommentaryRequired,
            isPositionalCommentaryRequired = response.isPositionalCommentaryRequired,
        )
}
