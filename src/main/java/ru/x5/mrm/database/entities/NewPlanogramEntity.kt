/*
 * Defines the Room table for new planogram rows, keyed by a string id, with every column name held
 * in a file-level constant. Only the table, id, state and assigned-to names are public, so only
 * these can be named outside this file. The companion object repeats the table and id names under
 * class-scoped aliases.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_NEW_PLANOGRAM_TABLE = "new_planogram"
const val DB_NEW_PLANOGRAM_ID = "id"
/**
 * Private names are visible only in this file. The createdAt and updatedAt columns keep these
 * exact camel-case strings as their stored names, unlike the snake-case columns around them.
 */
private const val DB_NEW_PLANOGRAM_NAME = "name"
private const val DB_NEW_PLANOGRAM_CREATED_AT = "createdAt"
private const val DB_NEW_PLANOGRAM_UPDATED_AT = "updatedAt"
private const val DB_NEW_PLANOGRAM_PRIORITY = "priority"
private const val DB_NEW_PLANOGRAM_DEADLINE = "deadline"
private const val DB_NEW_PLANOGRAM_SHORT_DESCRIPTION = "short_description"
private const val DB_NEW_PLANOGRAM_FULL_DESCRIPTION = "full_description"
const val DB_NEW_PLANOGRAM_STATE = "state"
private const val DB_NEW_PLANOGRAM_CREATOR = "creator"
const val DB_NEW_PLANOGRAM_ASSIGNED_TO = "assigned_to"
private const val DB_NEW_PLANOGRAM_DEPARTMENT_ID = "department_id"
private const val DB_NEW_PLANOGRAM_INSTRUCTION = "instruction"

/**
 * Unlike a data class, this class compares by reference and has no copy(). Two loads of the same
 * row are therefore not equal. Only creator and instruction are nullable; every other column is
 * NOT NULL, so each of them must be supplied.
 */
@Entity(tableName = DB_NEW_PLANOGRAM_TABLE)
class NewPlanogramEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_NEW_PLANOGRAM_ID)
    val id: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_NAME)
    val name: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_STATE)
    val state: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_CREATOR)
    val creator: Int?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_INSTRUCTION)
    val instruction: String?
) {
    /**
     * TASK_ID_COLUMN is the same string as DB_NEW_PLANOGRAM_ID, so a query using either name
     * addresses the primary-key column.
     */
    companion object {
        const val TABLE_NAME = DB_NEW_PLANOGRAM_TABLE
        const val TASK_ID_COLUMN = DB_NEW_PLANOGRAM_ID
    }
}
