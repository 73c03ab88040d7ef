/*
 * Defines the Room table new_planogram and names each of its columns through a constant, so the
 * stored schema follows these string values, not the Kotlin property names. The three
 * LocalDateTime columns need a type converter registered on the database.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

const val DB_NEW_PLANOGRAM_TABLE = "new_planogram"

/**
 * Primary key column; changing any of these strings changes the column name in the schema.
 */
const val DB_NEW_PLANOGRAM_ID = "id"

private const val DB_NEW_PLANOGRAM_NAME = "name"

private const val DB_NEW_PLANOGRAM_CREATED_AT = "createdAt"

private const val DB_NEW_PLANOGRAM_UPDATED_AT = "updatedAt"

private const val DB_NEW_PLANOGRAM_PRIORITY = "priority"

private const val DB_NEW_PLANOGRAM_DEADLINE = "deadline"

private const val DB_NEW_PLANOGRAM_SHORT_DESCRIPTION = "short_description"

private const val DB_NEW_PLANOGRAM_FULL_DESCRIPTION = "full_description"

/**
 * Public, unlike most column constants here, so code outside this file can name this column.
 */
const val DB_NEW_PLANOGRAM_STATE = "state"

private const val DB_NEW_PLANOGRAM_CREATOR = "creator"

const val DB_NEW_PLANOGRAM_ASSIGNED_TO = "assigned_to"

private const val DB_NEW_PLANOGRAM_DEPARTMENT_ID = "department_id"

private const val DB_NEW_PLANOGRAM_INSTRUCTION = "instruction"

/**
 * A plain class rather than a data class, so rows get no generated equals or copy. Only creator
 * and instruction may be null.
 */
@Deprecated(message = "")
@Entity(tableName = DB_NEW_PLANOGRAM_TABLE)
class NewPlanogramEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_NEW_PLANOGRAM_ID) val id: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_NAME) val name: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_CREATED_AT) val createdAt: LocalDateTime,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_UPDATED_AT) val updatedAt: LocalDateTime,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_PRIORITY) val priority: Int,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_DEADLINE) val deadline: LocalDateTime,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHORT_DESCRIPTION) val shortDescription: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_FULL_DESCRIPTION) val fullDescription: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_STATE) val state: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_CREATOR) val creator: Int?,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_ASSIGNED_TO) val assignedTo: Int,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_DEPARTMENT_ID) val departmentId: Int,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_INSTRUCTION) val instruction: String?,
)
