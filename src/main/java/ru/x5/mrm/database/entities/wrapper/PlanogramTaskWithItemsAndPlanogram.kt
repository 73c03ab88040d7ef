/*
 * Loads a planogram task with its items, planogram tree, executor, creator, department and
 * comments. Each field is a separate Room relation: items by planogramTaskId, planogram by
 * task_id, employee by executorId, creator by creator and department by department.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity

/**
 * planogram, creator and comments are nullable; the planogram wrapper nests segments, shelves and
 * positions, and comments are read through CommentWithAttachments.
 */
public class PlanogramTaskWithItemsAndPlanogram(
    @Embedded
    public val task: PlanogramTaskEntity,

    @Relation(parentColumn = "id", entityColumn = "planogramTaskId", entity = PlanogramTaskItemEntity::class)
    public val items: List<PlanogramTaskItemEntity>,

    @Relation(parentColumn = "id", entityColumn = "task_id", entity = PlanogramTaskPlanogramEntity::class)
    public val planogram: PlanogramTaskPlanogramWithSegmentsAndAttachments?,

    @Relation(parentColumn = "executorId", entityColumn = "employee_id")
    public val employee: EmployeeEntity,

    @Relation(parentColumn = "creator", entityColumn = "employee_id")
    public val creator: EmployeeEntity?,

    @Relation(parentColumn = "department", entityColumn = "department_id")
    public val department: DepartmentEntity,

    @Relation(parentColumn = "id", entity = CommentEntity::class, entityColumn = "parentTaskId")
    public val comments: List<CommentWithAttachments>?
)
