/*
 * Defines the Room table for planogram tasks, one row per task keyed by its String id, with the
 * column names held as constants next to the entity. Type, timing, description and assignment
 * fields map one-to-one onto columns. Room cannot store the three LocalDateTime properties
 * directly, so the database needs a type converter for them.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

const val DB_PLANOGRAM_TASK_TABLE = "task_planogram_table"

/**
 * The trailing comments record the Kotlin type that each column is bound to in
 * PlanogramTaskEntity.
 */
const val DB_PLANOGRAM_TASK_ID = "id" // String

const val DB_PLANOGRAM_TASK_NAME = "name" // String

// type
const val DB_PLANOGRAM_TASK_TYPE_CODE = "type_code" // String
const val DB_PLANOGRAM_TASK_TYPE_NAME = "type_name" // String?
const val DB_PLANOGRAM_TASK_TYPE_DESCRIPTION = "type_description" // String?

// Время
const val DB_PLANOGRAM_TASK_CREATED_AT = "created_at" // LocalDateTime
const val DB_PLANOGRAM_TASK_UPDATED_AT = "updated_at" // LocalDateTime
/**
 * The deadline is non-null, like the created and updated times, so every task row must carry one.
 */
const val DB_PLANOGRAM_TASK_DEADLINE = "deadline" // LocalDateTime

// Описание
const val DB_PLANOGRAM_TASK_PRIORITY = "priority" // Int
const val DB_PLANOGRAM_TASK_SHORT_DESCRIPTION = "short_description" // String
const val DB_PLANOGRAM_TASK_FULL_DESCRIPTION = "full_description" // String
const val DB_PLANOGRAM_TASK_STATE = "state" // String
/**
 * The creator is nullable, while the assignee and the department are required integers.
 */
const val DB_PLANOGRAM_TASK_CREATOR = "creator" // Int?
/**
 * The assignee is stored under the column name executorId, so raw queries must use that name
 * rather than one derived from the constant.
 */
const val DB_PLANOGRAM_TASK_ASSIGNED_TO = "executorId" // Int
const val DB_PLANOGRAM_TASK_DEPARTMENT = "department" // Int
const val DB_PLANOGRAM_TASK_INSTRUCTION = "instruction" // String?

@Deprecated("")
@Entity(tableName = DB_PLANOGRAM_TASK_TABLE)
class PlanogramTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ID)
    val id: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_NAME)
    val name: String,

    // type
    @ColumnInfo(name = DB_PLANOGRAM_TASK_TYPE_CODE)
    val typeCode: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_TYPE_NAME)
    val typeName: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,

    // Время
    @ColumnInfo(name = DB_PLANOGRAM_TASK_CREATED_AT)
    val createdAt: LocalDateTime,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_DEADLINE)
    val deadline: LocalDateTime,

    // Описание
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PRIORITY)
    val priority: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_FULL_DESCRIPTION)
    val fullDescription: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_STATE)
    val state: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_CREATOR)
    val creator: Int?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_DEPARTMENT)
    val department: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_INSTRUCTION)
    val instruction: String?,

    // Владелец
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ASSIGNED_TO)
    val assignedTo: Int,
)
