/*
 * Declares the Room table of regular tasks, keyed by a string id stored in the uuid column. Each
 * row holds the task's type, times, name, priority, descriptions, department, state, creator,
 * assignee and instruction. Only the table name and id column constants are public. A second,
 * private set of names follows the entity, and its table name and most column names differ from
 * the ones the entity uses.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Both LocalDateTime columns, updatedAt and deadline, need a type converter registered on the
 * database, since Room does not store that type natively. creatorId may be null while assignedTo
 * may not, so every row has an assignee but not always a creator.
 */
@Entity(tableName = DB_REGULAR_TASK_TABLE)
class RegularTaskEntity(
    @PrimaryKey @ColumnInfo(DB_REGULAR_TASK_ID) val id: String,
    @ColumnInfo(DB_REGULAR_TASK_TYPE) val type: String,
    @ColumnInfo(DB_REGULAR_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(DB_REGULAR_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(DB_REGULAR_TASK_NAME) val name: String,
    @ColumnInfo(DB_REGULAR_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(DB_REGULAR_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(DB_REGULAR_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(DB_REGULAR_TASK_DEPARTMENT_ID) val departmentId: Int,
    @ColumnInfo(DB_REGULAR_TASK_STATE) val state: String,
    @ColumnInfo(DB_REGULAR_TASK_CREATOR_ID) val creatorId: Int?,
    @ColumnInfo(DB_REGULAR_TASK_ASSIGNED_TO) val assignedTo: Int,
    @ColumnInfo(DB_REGULAR_TASK_INSTRUCTION) val instruction: String?
)


const val DB_REGULAR_TASK_TABLE = "regular_task"

const val DB_REGULAR_TASK_ID = "uuid"

private const val DB_REGULAR_TASK_NAME = "name"

private const val DB_REGULAR_TASK_DEADLINE = "deadline"

private const val DB_REGULAR_TASK_DEPARTMENT_ID = "department_id"

private const val DB_REGULAR_TASK_SHORT_DESCRIPTION = "short_description"

private const val DB_REGULAR_TASK_FULL_DESCRIPTION = "full_description"

private const val DB_REGULAR_TASK_TYPE = "type"

private const val DB_REGULAR_TASK_PRIORITY = "priority"

private const val DB_REGULAR_TASK_STATE = "state"

private const val DB_REGULAR_TASK_CREATOR_ID = "creator_id"

private const val DB_REGULAR_TASK_ASSIGNED_TO = "assigned_to"

private const val DB_REGULAR_TASK_INSTRUCTION = "instruction"

private const val DB_REGULAR_TASK_UPDATED_AT = "updated_at"

/**
 * Names a table regular_task_table, distinct from the regular_task table the entity above maps to.
 */
private const val REGULAR_TASK_TABLE = "regular_task_table"
/**
 * These column names are private to this file, so other files cannot refer to those columns
 * through these constants.
 */
private const val REGULAR_TASK_ID = "uuid"
private const val REGULAR_TASK_NAME = "regular_task_name"
private const val REGULAR_TASK_SHORT_DESCRIPTION = "regular_task_short_description"
private const val REGULAR_TASK_FULL_DESCRIPTION = "regular_task_full_description"
private const val REGULAR_TASK_PRIORITY = "regular_task_priority"
private const val REGULAR_TASK_TYPE = "regular_task_type"
private const val REGULAR_TASK_DEADLINE = "regular_task_deadline"
private const val REGULAR_TASK_ASSIGNED_TO = "regular_task_assigned_to"
private const val REGULAR_TASK_CREATOR_ID = "regular_task_creator_id"
private const val REGULAR_TASK_DEPARTMENT_ID = "regular_task_department_id"
private const val REGULAR_TASK_INSTRUCTION = "regular_task_instruction"
/**
 * Unlike its neighbours, this name and REGULAR_TASK_ID carry no regular_task_ prefix and match the
 * entity's own state and uuid column names.
 */
private const val REGULAR_TASK_STATE = "state"
private const val REGULAR_TASK_UPDATED_AT = "regular_task_updated_at"
