/*
 * Room entity for the task table: one row per task, keyed by a string id. It holds the task's
 * type, timing, priority, state, creator and assignee ids, and its required-input flags. The
 * internal column names are declared below it.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * updatedAt and deadline are kotlinx.datetime LocalDateTime values, which Room cannot store by
 * itself, so the database must register a type converter for them. Both are non-null. creatorId
 * may be null but assignedTo may not, so every row needs an assignee id.
 */
@Deprecated("")
@Entity(tableName = DB_TASK_TABLE)
data class TaskEntity(

    @PrimaryKey
    @ColumnInfo(name = DB_TASK_ID)
    val id: String,
    @ColumnInfo(name = DB_TASK_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_TASK_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_TASK_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_TASK_NAME)
    val name: String?,
    @ColumnInfo(name = DB_TASK_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_TASK_PRODUCTS_COUNT)
    val productsCount: Int,
    @ColumnInfo(name = DB_TASK_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(name = DB_TASK_STATE)
    val state: String,
    @ColumnInfo(name = DB_TASK_CREATOR_ID)
    val creatorId: Int?,
    @ColumnInfo(name = DB_TASK_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_TASK_IS_COMMENT_REQUIRED)
    val isCommentRequired: Boolean,
    @ColumnInfo(name = DB_TASK_IS_POSITION_COMMENT_REQUIRED)
    val isPositionCommentRequired: Boolean
)

/**
 * Internal visibility limits these names to this module.
 */
internal const val DB_TASK_TABLE = "task"
internal const val DB_TASK_ID = "id"
internal const val DB_TASK_NAME = "name"
internal const val DB_TASK_TYPE_CODE = "type_code"
internal const val DB_TASK_TYPE_NAME = "type_name"
internal const val DB_TASK_TYPE_DESCRIPTION = "type_description"
/**
 * Column names mix camelCase (updatedAt, shortDescription, productsCount) with snake_case
 * (type_code, is_comment_required). Queries must spell each one exactly as written here.
 */
internal const val DB_TASK_UPDATED_AT = "updatedAt"
internal const val DB_TASK_DEADLINE = "deadline"
internal const val DB_TASK_PRIORITY = "priority"
internal const val DB_TASK_SHORT_DESCRIPTION = "shortDescription"
internal const val DB_TASK_STATE = "state"
/**
 * The assignedTo property is stored in a column named assignedToId, not assignedTo.
 */
internal const val DB_TASK_ASSIGNED_TO = "assignedToId"
internal const val DB_TASK_CREATOR_ID = "creatorId"
internal const val DB_TASK_DEPARTMENT_ID = "departmentId"
internal const val DB_TASK_PRODUCTS_COUNT = "productsCount"
internal const val DB_TASK_IS_COMMENT_REQUIRED = "is_comment_required"
internal const val DB_TASK_IS_POSITION_COMMENT_REQUIRED = "is_position_comment_required"
internal const val DB_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"
