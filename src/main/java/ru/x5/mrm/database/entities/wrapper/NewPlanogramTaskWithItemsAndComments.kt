/*
 * Assembles a new-planogram task from its row plus the assigned employee, the planogram tree,
 * items, local items and comments, each fetched by Room as a separate relation keyed on a task
 * column. The employee is matched through assigned_to, and items match the task id against the
 * child column localVmdID. The planogram, local items and comments use the task id against task_id
 * or parentTaskId.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity

/**
 * planogram is a single nested wrapper matched by task_id; comments is the only nullable field.
 */
public class NewPlanogramTaskWithItemsAndComments(
    @Embedded
    public val newPlanogramEntity: NewPlanogramEntity,

    @Relation(parentColumn = "assigned_to", entityColumn = "employee_id")
    public val employee: EmployeeEntity,

    @Relation(parentColumn = "id", entityColumn = "task_id", entity = NewPlanogramPlanogramEntity::class)
    public val planogram: NewPlanogramPlanogramWithSegmentsAndAttachments,

    @Relation(parentColumn = "id", entityColumn = "localVmdID", entity = NewPlanogramItemEntity::class)
    public val items: List<NewPlanogramItemWithCategoryAndInfo>,

    @Relation(parentColumn = "id", entityColumn = "task_id", entity = NewPlanogramLocalItemEntity::class)
    public val localItems: List<NewPlanogramLocalItemWithInfo>,

    @Relation(parentColumn = "id", entity = CommentEntity::class, entityColumn = "parentTaskId")
    public val comments: List<CommentWithAttachments>?
)
