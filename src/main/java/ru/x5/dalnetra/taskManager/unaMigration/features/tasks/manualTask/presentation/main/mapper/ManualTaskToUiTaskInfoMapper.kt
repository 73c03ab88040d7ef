/*
 * Assembles the header information for the manual task screen from the domain task. Type, state,
 * priority, department and people are handed to their shared UI mappers, while id, dates and
 * instruction are copied as they are.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.markup.parseToAnnotatedString
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask

object ManualTaskToUiTaskInfoMapper {
    /**
     * Department, executor and author are optional: a missing value stays null and never reaches
     * its mapper, while type, state and priority are always mapped. Executor and author both go
     * through the same employee mapper, and name comes from the short description rather than the
     * full one.
     */
    operator fun invoke(task: ManualTask): UiTaskInfo {
        // the full description is passed twice: once as the raw string and once parsed into an
        // annotated string for styled display. Both therefore come from the same source text.
        return UiTaskInfo(
            id = task.id,
            type = UiTaskTypeWrapperMapper(task.type),
            name = task.shortDescription,
            description = task.fullDescription,
            state = UiTaskStateMapper(task.state),
            priority = UiTaskPriorityMapper(task.priority),
            department = task.department?.let { UiDepartmentMapper(it) },
            executor = task.executor?.let { UiTaskEmployeeMapper(it) },
            author = task.creator?.let { UiTaskEmployeeMapper(it) },
            createdAt = task.createdAt,
            deadLine = task.deadLine,
            instruction = task.instruction,
            parsedDescription = parseToAnnotatedString(task.fullDescription)
        )
    }
}
