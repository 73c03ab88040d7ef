/*
 * Builds a UiTask from a domain Task. Plain fields are copied as they are. Type, priority, state
 * and department each go through their own mapper. The three required-input flags fall back to
 * false when they are null.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.Task
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTask

/**
 * Конвертация [Task] из доменного слоя в [UiTask] слоя представления.
 */
object UiTaskMapper {
    /**
     * Nothing is filtered or checked here. Whatever value a Task holds for id, names, dates,
     * assignee or item count reaches UiTask unchanged.
     */
    operator fun invoke(task: Task): UiTask {
        // Example: a Task with priority UNKNOWN and isCommentaryRequired null gives priority NONE
        // and isCommentaryRequired false.
        return UiTask(
            id = task.id,
            type = UiTaskTypeMapper(task.type),
            typeName = task.typeName,
            name = task.name,
            typeDescription = task.typeDescription,
            shortDescription = task.shortDescription,
            updatedAt = task.updatedAt,
            deadline = task.deadline,
            priority = UiTaskPriorityMapper(task.priority),
            state = UiTaskStateMapper(task.state),
            department = UiDepartmentMapper(task.department),
            assignedToId = task.assignedToId,
            assignedToFirstName = task.assignedToFirstName,
            assignedToLastName = task.assignedToLastName,
            itemsCount = task.itemsCount,
            isAttachmentRequired = task.isAttachmentRequired ?: false,
            isCommentaryRequired = task.isCommentaryRequired ?: false,
            isPositionalCommentaryRequired = task.isPositionalCommentaryRequired ?: false,
        )
    }
}
