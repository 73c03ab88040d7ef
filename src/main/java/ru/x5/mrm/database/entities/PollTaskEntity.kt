/*
 * Defines the Room table of poll tasks, one row per task keyed by its string id. The question and
 * answer tables each carry a task_id column of their own, but no foreign key is declared here, so
 * Room neither checks that a task exists nor cascades deletes to those rows.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_POLL_TASK_TABLE = "poll_task"

const val DB_POLL_TASK_ID = "id"

private const val DB_POLL_TASK_CREATED_AT = "created_at"
private const val DB_POLL_TASK_UPDATED_AT = "updated_at"
private const val DB_POLL_TASK_DEADLINE = "deadline"
private const val DB_POLL_TASK_NAME = "name"
private const val DB_POLL_TASK_PRIORITY = "priority"
private const val DB_POLL_TASK_SHORT_DESCRIPTION = "short_description"
private const val DB_POLL_TASK_FULL_DESCRIPTION = "full_description"
private const val DB_POLL_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"
private const val DB_POLL_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"
/**
 * The column names that are public here (state, creator, assigned_to, department and the type
 * code, name and description) can be used by code outside this file, such as query strings, while
 * the rest stay private to the entity.
 */
const val DB_POLL_TASK_STATE = "state"
private const val DB_POLL_TASK_INSTRUCTION = "instruction"
const val DB_POLL_TASK_CREATOR = "creator"
const val DB_POLL_TASK_ASSIGNED_TO = "assigned_to"
const val DB_POLL_TASK_DEPARTMENT = "department"
const val DB_POLL_TASK_TYPE_CODE = "type_code"
const val DB_POLL_TASK_TYPE_NAME = "type_name"
const val DB_POLL_TASK_TYPE_DESCRIPTION = "type_description"

/**
 * Room cannot store LocalDateTime on its own, so the database must register a type converter for
 * the three date columns. Priority, state and type code are kept as raw Int and String values, so
 * the table itself does not limit which values appear. Creator, type name, type description and
 * instruction are nullable, while every other column must have a value.
 */
@Entity(tableName = DB_POLL_TASK_TABLE)
class PollTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_POLL_TASK_ID) val id: String,

    @ColumnInfo(name = DB_POLL_TASK_NAME) val name: String,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_CODE) val typeCode: String,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_NAME) val typeName: String?,
    @ColumnInfo(name = DB_POLL_TASK_TYPE_DESCRIPTION) val typeDescription: String?,
    @ColumnInfo(name = DB_POLL_TASK_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_POLL_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_POLL_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_POLL_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_POLL_TASK_STATE) val state: String,
    @ColumnInfo(name = DB_POLL_TASK_CREATOR) val creator: Int?,
    @ColumnInfo(name = DB_POLL_TASK_ASSIGNED_TO) val assignedTo: Int,
    @ColumnInfo(name = DB_POLL_TASK_DEPARTMENT) val department: Int,
    @ColumnInfo(name = DB_POLL_TASK_INSTRUCTION) val instruction: String?,
    @ColumnInfo(name = DB_POLL_TASK_IS_ATTACHMENT_REQUIRED) val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_POLL_TASK_IS_COMMENTARY_REQUIRED) val isCommentaryRequired: Boolean,
)
