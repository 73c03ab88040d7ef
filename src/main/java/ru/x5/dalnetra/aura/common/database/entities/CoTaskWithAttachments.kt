/*
 * Room result wrapper that loads one CO task row together with its related rows. Attachments are
 * joined through the AttachmentCrossRef table. Items are matched on co_task_id, and the employee
 * and department are both looked up by channel_to_id. The creator is found by matching creator_id
 * to user_name.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * The items relation names COTaskItemEntity as its entity, so Room queries that table and builds
 * each CoTaskItemWithCategoryAndComments from the matched rows.
 */
data class CoTaskWithAttachments(
    @Embedded val coTaskEntity: COTaskEntity,
    @Relation(
        parentColumn = "co_task_id",
        entityColumn = "id",
        associateBy = Junction(AttachmentCrossRef::class)
    )
    val attachments: List<AttachmentEntity>,
    @Relation(
        entity = COTaskItemEntity::class,
        parentColumn = "co_task_id",
        entityColumn = "co_task_id"
    )
    val items: List<CoTaskItemWithCategoryAndComments>,
    @Relation(
        entityColumn = "department_id",
        parentColumn = "channel_to_id",
    )
    val employee: EmployeeEntity?,
    @Relation(
        entityColumn = "user_name",
        parentColumn = "creator_id",
    )
    val creator: EmployeeEntity?,
    @Relation(
        entity = DepartmentEntity::class,
        entityColumn = "department_id",
        parentColumn = "channel_to_id",
    )
    val departmentEntity: DepartmentEntity,
)
