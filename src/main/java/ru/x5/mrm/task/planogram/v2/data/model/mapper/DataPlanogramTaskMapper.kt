/*
 * Converts a stored planogram task record, held together with its items, planogram, people,
 * department and comments, into one DataPlanogramTask by handing each part to its own mapper. The
 * executor and department are always mapped, while the creator and planogram become null when
 * absent. Missing comments become an empty list, so callers never see a null comment collection.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.comments.data.DataCommentMapper
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTask

/**
 * Used as a plain function value; an object holds no state of its own, so a single instance can
 * map any number of records.
 */
internal object DataPlanogramTaskMapper :
    (PlanogramTaskWithItemsAndPlanogram) -> DataPlanogramTask {

    /**
     * Type fields are passed to DataTaskTypeMapper as a code, name and description triple. The
     * task's own scalar fields, such as dates, name and descriptions, are copied unchanged.
     */
    override fun invoke(wrapperEntity: PlanogramTaskWithItemsAndPlanogram): DataPlanogramTask =
        DataPlanogramTask(
            id = wrapperEntity.task.id,
            type = DataTaskTypeMapper(
                wrapperEntity.task.typeCode,
                wrapperEntity.task.typeName,
                wrapperEntity.task.typeDescription,
            ),
            createdAt = wrapperEntity.task.createdAt,
            updatedAt = wrapperEntity.task.updatedAt,
            priority = DataTaskPriorityMapper(wrapperEntity.task.priority),
            deadline = wrapperEntity.task.deadline,
            name = wrapperEntity.task.name,
            shortDescription = wrapperEntity.task.shortDescription,
            fullDescription = wrapperEntity.task.fullDescription,
            state = DataTaskStateMapper(wrapperEntity.task.state),
            creator = wrapperEntity.creator?.let { DataEmployeeMapper(it) },
            executor = DataEmployeeMapper(wrapperEntity.employee),
            department = DataDepartmentMapper(wrapperEntity.department),
            instruction = wrapperEntity.task.instruction,
            comments = wrapperEntity.comments
                ?.map { DataCommentMapper(it.commentEntity, it.commentAttachmentEntity) }
                ?: emptyList(),
            items = wrapperEntity.items.map { DataPlanogramTaskItemMapper(it) },
            planogram = wrapperEntity.planogram?.let { DataPlanogramMapper(it) }
        )
}
