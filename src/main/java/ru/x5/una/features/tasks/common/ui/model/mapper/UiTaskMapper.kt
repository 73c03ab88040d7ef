/*
 * Builds the UI model of a task from its domain model: type, priority and state go through their
 * own enum mappers, the department through UiDepartmentMapper, and every other field is copied
 * unchanged.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.department.common.ui.model.mapper.UiDepartmentMapper
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.ui.model.UiTask

object UiTaskMapper : Function1<Task, UiTask> {

    override fun invoke(domain: Task): UiTask {
        // The three "required" flags are nullable in the domain model and default to false here,
        // so a task that lacks them asks for no attachment, commentary or positional commentary.
        return UiTask(
            id = domain.id,
            type = UiTaskTypeMapper.invoke(domain.type),
            typeName = domain.typeName,
            typeDescription = domain.typeDescription,
            name = domain.name,
            shortDescription = domain.shortDescription,
            updatedAt = domain.updatedAt,
            deadline = domain.deadline,
            priority = UiTaskPriorityMapper.invoke(domain.priority),
            state = UiTaskStateMapper.invoke(domain.state),
            department = UiDepartmentMapper.invoke(domain.department),
            assignedToId = domain.assignedToId,
            assignedToFirstName = domain.assignedToFirstName,
            assignedToLastName = domain.assignedToLastName,
            itemsCount = domain.itemsCount,
            isAttachmentRequired = domain.isAttachmentRequired ?: false,
            isCommentaryRequired = domain.isCommentaryRequired ?: false,
            isPositionalCommentaryRequired = domain.isPositionalCommentaryRequired ?: false,
        )
    }
}
