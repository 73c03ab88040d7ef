/*
 * Maps one task row in Room, keyed by a String id that the caller supplies, with columns for type,
 * timing, priority, department, assignee and state, plus three flags for required attachments and
 * comments. Both timestamps go through LocalDateTimeTypeConverter, and the top-level constants
 * give column names that queries elsewhere can reuse.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import java.time.LocalDateTime

/**
 * Apart from the primary key, only departmentId and assignedTo set index = true, so Room creates
 * an index on each of those two columns.
 */
@Entity(
    tableName = DB_TASK_TABLE
)
/**
 * As a data class it gets value equality and copy, so two instances with the same field values
 * compare equal.
 */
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

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,

    @TypeConverters(LocalDateTimeTypeConverter::class)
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

    @ColumnInfo(name = DB_TASK_DEPARTMENT_ID, index = true)
    val departmentId: Int,

    @ColumnInfo(name = DB_TASK_STATE)
    val state: String,

    @ColumnInfo(name = DB_TASK_CREATOR_ID)
    val creatorId: Int?,

    @ColumnInfo(name = DB_TASK_ASSIGNED_TO, index = true)
    val assignedTo: Int,

    @ColumnInfo(name = DB_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,

    @ColumnInfo(name = DB_TASK_IS_COMMENT_REQUIRED)
    val isCommentRequired: Boolean,

    @ColumnInfo(name = DB_TASK_IS_POSITION_COMMENT_REQUIRED)
    val isPositionCommentRequired: Boolean
)

const val DB_TASK_TABLE = "task"

const val DB_TASK_ID = "id"

const val DB_TASK_TYPE_CODE = "type_code"

const val DB_TASK_TYPE_NAME = "type_name"

const val DB_TASK_TYPE_DESCRIPTION = "type_description"

/**
 * Column names mix snake_case and camelCase, and each string here is the stored column name, so
 * changing one changes the schema and an existing database then needs a Room migration.
 */
const val DB_TASK_UPDATED_AT = "updatedAt"

const val DB_TASK_DEADLINE = "deadline"

const val DB_TASK_NAME = "name"

const val DB_TASK_PRIORITY = "priority"

const val DB_TASK_SHORT_DESCRIPTION = "shortDescription"

const val DB_TASK_PRODUCTS_COUNT = "productsCount"

const val DB_TASK_DEPARTMENT_ID = "departmentId"

/**
 * The state property is stored under the column name stateId.
 */
const val DB_TASK_STATE = "stateId"

const val DB_TASK_CREATOR_ID = "creatorId"

const val DB_TASK_ASSIGNED_TO = "assignedToId"

const val DB_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"

const val DB_TASK_IS_COMMENT_REQUIRED = "is_comment_required"

const val DB_TASK_IS_POSITION_COMMENT_REQUIRED = "is_position_comment_required"
