/*
 * Turns one stored planogram task, loaded together with its people, department, comments, items
 * and planogram, into a single DataPlanogramTask. Columns of wrapperEntity.task are copied
 * directly. Type, priority and state each go first through the matching Data*Mapper in this
 * package, and that result is then passed to a Task*Mapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.DataCommentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTask

internal object DataPlanogramTaskMapper {

    /**
     * Creator, executor and planogram stay null when they are absent, but a null comment list
     * becomes an empty list, so comments is never null. The executor is read from
     * wrapperEntity.employee.
     */
    operator fun invoke(wrapperEntity: PlanogramTaskWithItemsAndPlanogram): DataPlanogramTask = DataPlanogramTask(
        id = wrapperEntity.task.id,
        type = TaskTypeMapper(
            DataTaskTypeMapper(
                taskTypeCode = wrapperEntity.task.typeCode,
                taskTypeName = wrapperEntity.task.typeName,
                taskTypeDescription = wrapperEntity.task.typeDescription
            )
        ),
        createdAt = wrapperEntity.task.createdAt,
        updatedAt = wrapperEntity.task.updatedAt,
        priority = TaskPriorityMapper(DataTaskPriorityMapper(wrapperEntity.task.priority)),
        deadline = wrapperEntity.task.deadline,
        name = wrapperEntity.task.name,
        shortDescription = wrapperEntity.task.shortDescription,
        fullDescription = wrapperEntity.task.fullDescription,
        state = TaskStateMapper(DataTaskStateMapper(wrapperEntity.task.state)),
        creator = wrapperEntity.creator?.let(DataEmployeeMapper::invoke),
        executor = wrapperEntity.employee?.let(DataEmployeeMapper::invoke),
        department = DataDepartmentMapper(wrapperEntity.department),
        instruction = wrapperEntity.task.instruction,
        comments = wrapperEntity.comments?.map { DataCommentMapper(it.commentEntity, it.commentAttachmentEntity) }
            ?: emptyList(),
        items = wrapperEntity.items.map(DataPlanogramTaskItemMapper::invoke),
        planogram = wrapperEntity.planogram?.let(DataPlanogramMapper::invoke)
    )
}
