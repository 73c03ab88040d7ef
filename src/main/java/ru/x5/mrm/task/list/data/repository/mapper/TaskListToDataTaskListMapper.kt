/*
 * Turns database rows of tasks joined with their department and executor into data-layer tasks,
 * delegating the type, priority, state, department and employee fields to shared mappers. The type
 * is mapped first because it decides whether a row is kept at all: rows whose type maps to UNKNOWN
 * are dropped, so the output can be shorter than the input, while the kept rows stay in their
 * original order.
 */
package ru.x5.mrm.task.list.data.repository.mapper

import ru.x5.mrm.database.entities.wrapper.TaskWithEmployeeEntity
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.DataTaskType
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.list.data.repository.model.DataTask

internal object TaskListToDataTaskListMapper :
    (List<TaskWithEmployeeEntity>) -> List<DataTask> {

    override fun invoke(wrapperEntities: List<TaskWithEmployeeEntity>): List<DataTask> {
        // mapNotNull discards the null returned for unknown types, so three rows with one unknown
        // type yield two tasks, and an empty input yields an empty list.
        return wrapperEntities.mapNotNull { wrapperEntity ->
            val taskType = DataTaskTypeMapper.invoke(
                wrapperEntity.taskEntity.typeCode,
                wrapperEntity.taskEntity.typeName,
                wrapperEntity.taskEntity.typeDescription
            )

            // Tasks of unknown type are skipped
            if (taskType.typeCode == DataTaskType.TypeCode.UNKNOWN) {
                null
            } else DataTask(
                id = wrapperEntity.taskEntity.id,
                type = taskType,
                updatedAt = wrapperEntity.taskEntity.updatedAt,
                deadline = wrapperEntity.taskEntity.deadline,
                name = wrapperEntity.taskEntity.name,
                priority = DataTaskPriorityMapper.invoke(wrapperEntity.taskEntity.priority),
                shortDescription = wrapperEntity.taskEntity.shortDescription,
                state = DataTaskStateMapper.invoke(wrapperEntity.taskEntity.state),
                department = DataDepartmentMapper.invoke(wrapperEntity.department),
                executor = DataEmployeeMapper.invoke(wrapperEntity.executor),
                productsCount = wrapperEntity.taskEntity.productsCount,
                isAttachmentRequired = wrapperEntity.taskEntity.isAttachmentRequired,
                isCommentRequired = wrapperEntity.taskEntity.isCommentRequired,
                isPositionCommentRequired = wrapperEntity.taskEntity.isPositionCommentRequired
            )
        }
    }
}
