/*
 * Gathers a planogram task with its items, an optional nested planogram, the assigned and creating
 * employees, the department and comments into one read-only holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity

/**
 * The planogram, employee, creator and comments may all be null, so callers must handle their
 * absence; the task, items and department are non-null.
 */
@Deprecated("")
class PlanogramTaskWithItemsAndPlanogram(
    val task: PlanogramTaskEntity,
    val items: List<PlanogramTaskItemEntity>,
    val planogram: PlanogramTaskPlanogramWithSegmentsAndAttachments?,
    val employee: EmployeeEntity?,
    val creator: EmployeeEntity?,
    val department: DepartmentEntity,
    val comments: List<CommentWithAttachments>?
)
