/*
 * Builds a domain planogram task from its data-layer form, copying plain fields and handing nested
 * parts to other mappers for the department, employees, comments and the planogram.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.CommentsFromDataMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask

object PlanogramTaskMapper {

    /**
     * Executor, creator and planogram are mapped only when present and otherwise stay null. The
     * department gets an empty list as its second argument. The items reach PlanogramMapper only
     * together with a planogram, so they are dropped when the planogram is null.
     */
    operator fun invoke(
        data: DataPlanogramTask
    ): UnaMigrationPlanogramTask = UnaMigrationPlanogramTask(
        data.id,
        data.name,
        data.type,
        data.createdAt,
        data.deadline,
        data.priority,
        data.fullDescription,
        data.shortDescription,
        data.state,
        DepartmentMapper(data.department, listOf()),
        data.instruction,
        data.executor?.let { TaskEmployeeMapper(it) },
        data.creator?.let { TaskEmployeeMapper(it) },
        CommentsFromDataMapper(data.comments),
        data.planogram?.let { PlanogramMapper(it, data.items) }
    )

}
