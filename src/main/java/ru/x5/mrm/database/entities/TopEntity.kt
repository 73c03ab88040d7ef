/*
 * Describes a task_top row as a plain class. It carries Room's @PrimaryKey and @ColumnInfo
 * mappings but has no @Entity annotation, so it names no table itself and DB_TOP_TABLE supplies
 * the table name. Several column names differ from their property names, and they use snake_case,
 * unlike most TaskEntity columns.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import java.time.LocalDateTime

/**
 * A task_top row as the first TOP screen reads it; TopDao inserts it into TopTaskEntity's table
 * (type_name and type_description stay null). The String id is supplied by the caller. Creator and instruction are the only nullable columns,
 * and the three timestamps go through AppTypeConverters.
 */
class TopEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_TOP_ID)
    val id: String,

    @ColumnInfo(name = DB_TOP_NAME)
    val name: String,

    @ColumnInfo(name = DB_TOP_TYPE_CODE)
    val typeCode: String,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TOP_CREATED_AT)
    val createdAt: LocalDateTime,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TOP_UPDATED_AT)
    val updatedAt: LocalDateTime,

    @ColumnInfo(name = DB_TOP_PRIORITY)
    val priority: Int,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TOP_DEADLINE)
    val deadline: LocalDateTime,

    @ColumnInfo(name = DB_TOP_SHORT_DESCRIPTION)
    val shortDescription: String,

    @ColumnInfo(name = DB_TOP_FULL_DESCRIPTION)
    val fullDescription: String,

    @ColumnInfo(name = DB_TOP_STATE)
    val state: String,

    @ColumnInfo(name = DB_TOP_CREATOR)
    val creator: Int?,

    @ColumnInfo(name = DB_TOP_ASSIGNED_TO)
    val assignedTo: Int,

    @ColumnInfo(name = DB_TOP_DEPARTMENT_ID)
    val departmentId: Int,

    @ColumnInfo(name = DB_TOP_INSTRUCTION)
    val instruction: String?
)

/**
 * Only the table name, the id column and the assignee column are public; the other column names
 * stay private to this file.
 */
const val DB_TOP_TABLE = "task_top"

const val DB_TOP_ID = "id"

private const val DB_TOP_NAME = "name"

private const val DB_TOP_TYPE_CODE = "type_code"

private const val DB_TOP_CREATED_AT = "created_at"

private const val DB_TOP_UPDATED_AT = "updated_at"

private const val DB_TOP_PRIORITY = "priority"

private const val DB_TOP_DEADLINE = "deadline"

private const val DB_TOP_SHORT_DESCRIPTION = "short_description"

private const val DB_TOP_FULL_DESCRIPTION = "full_description"

/**
 * The state property maps to the column named status.
 */
private const val DB_TOP_STATE = "status"

private const val DB_TOP_CREATOR = "creator"

/**
 * assignedTo is stored as employee_id, and this constant is public so queries can filter rows by
 * assignee.
 */
const val DB_TOP_ASSIGNED_TO = "employee_id"

/**
 * departmentId maps to the column named department, whereas TaskEntity stores the same property as
 * departmentId.
 */
private const val DB_TOP_DEPARTMENT_ID = "department"

private const val DB_TOP_INSTRUCTION = "instruction"
