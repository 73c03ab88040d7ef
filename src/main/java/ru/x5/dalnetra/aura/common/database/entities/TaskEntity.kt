package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * The name column reuses DB_TASK_ENTITY_NAME, the same constant as the table name, so changing it
 * renames both.
 */
@Deprecated("")
@Entity(tableName = DB_TASK_ENTITY_NAME)
data class TaskEntity(

    @PrimaryKey
    @ColumnInfo(name = DB_TASK_ENTITY_ID)
    val id: String,
    @ColumnInfo(name = DB_TASK_ENTITY_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_TASK_ENTITY_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_TASK_ENTITY_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_TASK_ENTITY_UPDATE_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_TASK_ENTITY_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_TASK_ENTITY_NAME)
    val name: String?,
    @ColumnInfo(name = DB_TASK_ENTITY_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_TASK_ENTITY_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_TASK_ENTITY_PRODUCTS_COUNT)
    val productsCount: Int,
    @ColumnInfo(name = DB_TASK_ENTITY_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(name = DB_TASK_ENTITY_STATE)
    val state: String,
    @ColumnInfo(name = DB_TASK_ENTITY_CREATOR_ID)
    val creatorId: Int?,
    @ColumnInfo(name = DB_TASK_ENTITY_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_TASK_ENTITY_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_TASK_ENTITY_IS_COMMENT_REQUIRED)
    val isCommentRequired: Boolean,
    @ColumnInfo(name = DB_TASK_ENTITY_IS_POSITION_COMMENT_REQUIRED)
    val isPositionCommentRequired: Boolean
)
