/*
 * Holds one poll task as a Room row: name, type, timestamps, deadline, priority, state, creator,
 * assignee and department ids, and flags for required attachment and commentary. The three
 * LocalDateTime fields are not types Room stores natively, so the database needs a registered type
 * converter for them. Column names used for filtering or joining are public; display-only ones
 * stay private.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * A plain class rather than a data class, so it gets no generated equals, hashCode or copy, and
 * instances compare by identity. The single string id is the whole key, so there is one row per
 * task id.
 */
@Entity(tableName = DB_POLL_TASK_TABLE)
@Deprecated("")
class PollTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_POLL_TASK_ID)
    val id: String,
    @ColumnInfo(name = DB_POLL_TASK_NAME)
    val name: String,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_POLL_TASK_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_POLL_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_POLL_TASK_FULL_DESCRIPTION)
    val fullDescription: String?,
    @ColumnInfo(name = DB_POLL_TASK_STATE)
    val state: String,
    @ColumnInfo(name = DB_POLL_TASK_CREATOR)
    val creator: Int?,
    @ColumnInfo(name = DB_POLL_TASK_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_POLL_TASK_DEPARTMENT)
    val department: Int,
    @ColumnInfo(name = DB_POLL_TASK_INSTRUCTION)
    val instruction: String?,
    @ColumnInfo(name = DB_POLL_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_POLL_TASK_IS_COMMENTARY_REQUIRED)
    val isCommentaryRequired: Boolean,
)

const val DB_POLL_TASK_TABLE = "poll_task"

const val DB_POLL_TASK_ID = "id"

private const val DB_POLL_TASK_NAME = "name"

/**
 * Type code is required while type name and description may be null.
 */
const val DB_POLL_TASK_TYPE_CODE = "type_code"

const val DB_POLL_TASK_TYPE_NAME = "type_name"

const val DB_POLL_TASK_TYPE_DESCRIPTION = "type_description"

private const val DB_POLL_TASK_CREATED_AT = "created_at"

private const val DB_POLL_TASK_UPDATED_AT = "updated_at"

private const val DB_POLL_TASK_DEADLINE = "deadline"

private const val DB_POLL_TASK_PRIORITY = "priority"

private const val DB_POLL_TASK_SHORT_DESCRIPTION = "short_description"

private const val DB_POLL_TASK_FULL_DESCRIPTION = "full_description"

const val DB_POLL_TASK_STATE = "state"

/**
 * Creator is nullable, unlike the assigned employee and department ids.
 */
const val DB_POLL_TASK_CREATOR = "creator"

/**
 * The field assignedTo is stored in the column assigned_employee_id.
 */
const val DB_POLL_TASK_ASSIGNED_TO = "assigned_employee_id"

const val DB_POLL_TASK_DEPARTMENT = "department"

private const val DB_POLL_TASK_INSTRUCTION = "instruction"

/**
 * Both requirement flags are non-null booleans, so every row states them explicitly.
 */
private const val DB_POLL_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"

private const val DB_POLL_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"
