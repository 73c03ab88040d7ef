/*
 * Loads a manual task row together with the rows Room joins to it by key. Attachments and items
 * are matched on the task's id. The assignee, creator and department are looked up through the
 * task's own foreign-key columns.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity

/**
 * employee and creator both come from the employee table but through different columns. With
 * employee_id 5 and creator_id 7, two different rows are fetched; with equal ids, the same row
 * appears in both fields. Each single relation is null when no row matches.
 */
data class ManualTaskWithAttachments(
    @Embedded
    val manualTaskEntity: ManualTaskEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "task_id",
        entity = AttachmentEntity::class
    )
    val attachments: List<AttachmentEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "mt_id",
    )
    val items: List<ManualTaskItemWithCategory>,
    @Relation(
        parentColumn = "employee_id",
        entityColumn = "id",
    )
    val employee: EmployeeEntity?,
    @Relation(
        parentColumn = "creator_id",
        entityColumn = "id",
    )
    val creator: EmployeeEntity?,
    @Relation(
        parentColumn = "department_id",
        entityColumn = "id",
        entity = DepartmentEntity::class
    )
    val departmentEntity: DepartmentEntity?
)
