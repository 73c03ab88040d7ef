/*
 * Defines the Room table of manual tasks, keyed by a String id in the task_id column. The created,
 * updated and deadline times are LocalDateTime values, which Room cannot store without a
 * registered type converter. The Boolean requirement flags are stored by Room as 0 or 1 integers.
 * Every column name constant here is public, so queries elsewhere can name any column.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * This is a plain class, not a data class, so equals compares references and there is no copy. Two
 * rows loaded with identical values are therefore not equal. createdAt, updatedAt, deadline,
 * department and assignedTo are non-null and must be supplied on every insert, while creator may
 * be null.
 */
@Entity(tableName = DB_MANUAL_TASK_TABLE)
class ManualTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_MANUAL_TASK_ID)
    val id: String,
    @ColumnInfo(name = DB_MANUAL_TASK_NAME)
    val name: String,
    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_MANUAL_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_MANUAL_TASK_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_MANUAL_TASK_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_MANUAL_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_MANUAL_TASK_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_MANUAL_TASK_STATE)
    val state: String,
    @ColumnInfo(name = DB_MANUAL_TASK_CREATOR)
    val creator: Int?,
    @ColumnInfo(name = DB_MANUAL_TASK_DEPARTMENT)
    val department: Int,
    @ColumnInfo(name = DB_MANUAL_TASK_INSTRUCTION)
    val instruction: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_MANUAL_TASK_IS_COMMENTARY_REQUIRED)
    val isCommentaryRequired: Boolean,
    @ColumnInfo(name = DB_MANUAL_TASK_IS_REVIEW_REQUIRED)
    val isReviewRequired: Boolean,
    @ColumnInfo(name = DB_MANUAL_TASK_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_MANUAL_TASK_IS_AUTO_CLOSEABLE)
    val isAutoCloseable: Boolean
)

const val DB_MANUAL_TASK_TABLE = "manual_task"

/**
 * The primary key column is task_id, not id as in the layout tables.
 */
const val DB_MANUAL_TASK_ID = "task_id"

const val DB_MANUAL_TASK_IS_AUTO_CLOSEABLE = "is_auto_closeable"

const val DB_MANUAL_TASK_ASSIGNED_TO = "assigned_to"

const val DB_MANUAL_TASK_IS_REVIEW_REQUIRED = "is_review_required"

const val DB_MANUAL_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"

const val DB_MANUAL_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"

const val DB_MANUAL_TASK_INSTRUCTION = "instruction"

const val DB_MANUAL_TASK_DEPARTMENT = "department"

const val DB_MANUAL_TASK_CREATOR = "creator"

const val DB_MANUAL_TASK_STATE = "state"

const val DB_MANUAL_TASK_FULL_DESCRIPTION = "full_description"

const val DB_MANUAL_TASK_SHORT_DESCRIPTION = "short_description"

const val DB_MANUAL_TASK_PRIORITY = "priority"

const val DB_MANUAL_TASK_DEADLINE = "deadline"

const val DB_MANUAL_TASK_UPDATED_AT = "updated_at"

const val DB_MANUAL_TASK_CREATED_AT = "created_at"

const val DB_MANUAL_TASK_TYPE_DESCRIPTION = "type_description"

const val DB_MANUAL_TASK_TYPE_NAME = "type_name"

const val DB_MANUAL_TASK_TYPE_CODE = "type_code"

const val DB_MANUAL_TASK_NAME = "name"
