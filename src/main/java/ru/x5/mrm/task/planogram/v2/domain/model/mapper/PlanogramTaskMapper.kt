/*
 * Converts a data task into a domain PlanogramTask by handing each nested part to its own mapper
 * and copying the plain fields. The task's items are not kept as a separate field. They reach the
 * result only through the planogram, where they are matched to positions by id.
 */
package ru.x5.mrm.task.planogram.v2.domain.model.mapper

import ru.x5.mrm.comments.domain.model.mapper.CommentsFromDataMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTask
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTask

internal object PlanogramTaskMapper : (DataPlanogramTask) -> PlanogramTask {

    override fun invoke(
        data: DataPlanogramTask
    ): PlanogramTask = data.let { task ->
        PlanogramTask(
            id = task.id,
            name = task.name,
            type = TaskTypeMapper(task.type),
            createdAt = task.createdAt,
            deadLine = task.deadline,
            priority = TaskPriorityMapper(task.priority),
            fullDescription = task.fullDescription,
            shortDescription = task.shortDescription,
            state = TaskStateMapper(task.state),
            department = DepartmentMapper(task.department, emptyList()),
            instruction = task.instruction,
            executor = TaskEmployeeMapper(task.executor),
            creator = task.creator?.let(TaskEmployeeMapper::invoke),
            comments = CommentsFromDataMapper(task.comments),
            planogram = task.planogram?.let { planogram ->
                PlanogramMapper(planogram, task.items)
            }
        )
    }
}
