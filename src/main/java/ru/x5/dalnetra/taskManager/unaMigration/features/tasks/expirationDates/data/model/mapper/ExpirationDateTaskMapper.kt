/*
 * Converts a stored expiration-date task, read together with its department, employees and items,
 * into the ExpirationDateTask domain model. The single invoke reads plain fields straight from the
 * task entity and hands type, priority, state, department, employee and item conversion to their
 * own mappers. Items flagged absentInGk are dropped before the result is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentMapper
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ExpirationDateTaskWithItems
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask

object ExpirationDateTaskMapper {

    /**
     * Declared as operator so callers can write ExpirationDateTaskMapper(taskWithItems), and so it
     * can be passed as ExpirationDateTaskMapper::invoke, as the repository's subscribeOnTask does.
     */
    operator fun invoke(
        taskWithItems: ExpirationDateTaskWithItems
    ): ExpirationDateTask {

        val taskEntity = taskWithItems.expirationDateTaskEntity

        val id = taskEntity.id
        val typeWrapper: TaskTypeWrapper = TaskTypeWrapperMapper(
            taskTypeCode = taskEntity.typeCode,
            taskTypeName = taskEntity.typeName,
            taskTypeDescription = taskEntity.typeDescription
        )

        val createdAt: LocalDateTime = taskEntity.createdAt

        val deadLine: LocalDateTime = taskEntity.deadline

        val priority: TaskPriority = TaskPriorityMapper(taskEntity.priority)

        val fullDescription = taskEntity.fullDescription
        val shortDescription = taskEntity.shortDescription

        val state: TaskState = TaskStateMapper(taskEntity.state)
        val instruction = taskEntity.instruction

        val department: Department = DepartmentMapper(taskWithItems.departmentEntity)

        val name = taskEntity.name

        // Executor and creator are optional: a missing employee row yields null rather than a
        // failure, which matches the nullable executor and creator fields of ExpirationDateTask.
        val executor = taskWithItems.employee?.let(TaskEntityToEmployeeMapper::invoke)
        val creator = taskWithItems.creator?.let(TaskEntityToEmployeeMapper::invoke)

        // Items absent in GK are skipped
        val items = taskWithItems.items
            .filter { it.expirationDateTaskItemEntity.absentInGk.not() }
            .map(ExpirationDateTaskItemMapper::invoke)

        // Arguments are positional, so their order must follow the ExpirationDateTask constructor
        // exactly, where department comes before instruction; swapping two fields of the same
        // type, such as the two descriptions, would still compile.
        return ExpirationDateTask(
            id,
            name,
            typeWrapper,
            createdAt,
            deadLine,
            priority,
            fullDescription,
            shortDescription,
            state,
            department,
            instruction,
            executor,
            creator,
            items
        )
    }

}
