/*
 * Converts a database task row, together with its joined department, employees and items, into the
 * domain ExpirationDateTask. Each coded field passes through a data-layer mapper and then a domain
 * mapper. The creator is optional and becomes null when it is absent.
 */
package ru.x5.mrm.expirationDate.domain

import ru.x5.mrm.database.entities.wrapper.ExpirationDateTaskWithItems
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Because the object is a function type, it can be passed directly wherever a mapping function is
 * expected, such as a map over loaded tasks.
 */
object ExpirationDateTaskMapper : (ExpirationDateTaskWithItems) -> ExpirationDateTask {
    override fun invoke(taskWithItems: ExpirationDateTaskWithItems): ExpirationDateTask {
        // The task entity supplies the plain fields, while the department, the employees and the
        // items come from the surrounding wrapper.
        val task = taskWithItems.expirationDateTaskEntity
        // The executor is always mapped, but the creator is mapped only when present. After
        // filtering, the items keep their source order, and the list may end up empty.
        return ExpirationDateTask(
            id = task.id,
            type = DataTaskTypeMapper(task.typeCode, task.typeName, task.typeDescription)
                .let { TaskTypeMapper(it) },
            createdAt = task.createdAt,
            deadLine = task.deadline,
            priority = DataTaskPriorityMapper(task.priority).let { TaskPriorityMapper(it) },
            fullDescription = task.fullDescription,
            shortDescription = task.shortDescription,
            state = DataTaskStateMapper(task.state).let { TaskStateMapper(it) },
            instruction = task.instruction,
            department = DataDepartmentMapper(taskWithItems.departmentEntity).let { DepartmentMapper(it, null) },
            name = task.name,
            executor = DataEmployeeMapper(taskWithItems.employee).run(TaskEmployeeMapper::invoke),
            creator = taskWithItems.creator?.run { DataEmployeeMapper(this).run(TaskEmployeeMapper::invoke) },
            // Items missing in GK are skipped
            items = taskWithItems.items.filter { !it.expirationDateTaskItemEntity.absentInGk }.map { ExpirationDateTaskItemMapper(it) },
        )
    }
}
