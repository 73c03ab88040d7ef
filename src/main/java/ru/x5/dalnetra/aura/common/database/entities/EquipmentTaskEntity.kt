/*
 * Describes the equipment task table: column-name constants and a row class whose properties map
 * one-to-one onto them through @ColumnInfo. Each row belongs to one department and one assigned
 * employee through foreign keys, so rows depend on those parent rows existing and follow their key
 * changes and deletions.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

const val DB_EQUIPMENT_TASK_TABLE = "equipment_task"

/**
 * Column names only have to be unique within one table, so "id", "name" and "photo" repeat names
 * used in other tables without conflict.
 */
const val DB_EQUIPMENT_TASK_ID = "id"
const val DB_EQUIPMENT_TASK_DTO_ID = "dto_id"
const val DB_EQUIPMENT_TASK_NAME = "name"
const val DB_EQUIPMENT_TASK_SUB_TYPE = "sub_type"
const val DB_EQUIPMENT_TASK_DEADLINE = "deadline"
const val DB_EQUIPMENT_TASK_CREATED_AT = "created_at"
const val DB_EQUIPMENT_TASK_UPDATED_AT = "updated_at"
const val DB_EQUIPMENT_TASK_PRIORITY = "priority"
const val DB_EQUIPMENT_TASK_TASK_DESCRIPTION = "task_description"
const val DB_EQUIPMENT_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_EQUIPMENT_TASK_FULL_DESCRIPTION = "full_description"
/**
 * The constant names and the stored names differ here and below: STATE stores "api_state",
 * STATUS_DTO stores the integer "dto_state_id", and DTO_CATEGORY stores "dto_category"; raw SQL
 * must use the stored names.
 */
const val DB_EQUIPMENT_TASK_STATE = "api_state"
const val DB_EQUIPMENT_TASK_DEPARTMENT = "department"
const val DB_EQUIPMENT_TASK_INSTRUCTION = "instruction"
const val DB_EQUIPMENT_TASK_PHOTO = "photo"
const val DB_EQUIPMENT_TASK_STATUS_DTO = "dto_state_id"
const val DB_EQUIPMENT_TASK_CREATOR = "creator"
const val DB_EQUIPMENT_TASK_ASSIGNED_TO = "assigned_to"
const val DB_EQUIPMENT_TASK_DTO_CATEGORY = "dto_category"
const val DB_EQUIPMENT_TASK_DTO_TYPE = "dto_type"
const val DB_EQUIPMENT_TASK_DTO_POST_ACTION = "post_action"
const val DB_EQUIPMENT_TASK_DTO_NAME = "dto_name"
/**
 * Start and end dates are held as plain strings rather than LocalDateTime, so no type conversion
 * is applied to them.
 */
const val DB_EQUIPMENT_TASK_DTO_START_DATE = "start_date"
const val DB_EQUIPMENT_TASK_DTO_END_DATE = "end_date"
const val DB_EQUIPMENT_TASK_DTO_SUPPLIER_NAME = "supplier_name"

/**
 * Both foreign-key columns get their own index so lookups by department or assignee, and the
 * cascade checks when a parent changes, avoid a full scan; CASCADE on update rewrites department
 * or assigned_to when the parent id changes, and on delete removes the task.
 */
@Deprecated("")
@Entity(
    tableName = DB_EQUIPMENT_TASK_TABLE,
    indices = [
        Index(DB_EQUIPMENT_TASK_DEPARTMENT, name = "department_index"),
        Index(DB_EQUIPMENT_TASK_ASSIGNED_TO, name = "assigned_to_index")
    ],
    foreignKeys = [
        ForeignKey(
            entity = DepartmentEntity::class,
            parentColumns = [DB_DEPARTMENT_ID],
            childColumns = [DB_EQUIPMENT_TASK_DEPARTMENT],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = EmployeeEntity::class,
            parentColumns = ["employee_id"],
            childColumns = [DB_EQUIPMENT_TASK_ASSIGNED_TO],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),

    ]
)
/**
 * Room persists LocalDateTime only through a type converter, and the three LocalDateTime
 * properties rely on one. The property typeDescription is stored in the "task_description" column,
 * and creator is nullable with no foreign key, so it need not match an employee row.
 */
class EquipmentTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ID) val id: String,

    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_ID) val dtoId: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_NAME) val name: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_SUB_TYPE) val subType: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_TASK_DESCRIPTION) val typeDescription: String?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_STATE) val state: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DEPARTMENT) val department: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_INSTRUCTION) val instruction: String?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_PHOTO) val photo: String?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_STATUS_DTO) val status: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_CREATOR) val creator: Int?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ASSIGNED_TO) val assignedTo: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_CATEGORY) val dtoCategoryId: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_SUPPLIER_NAME) val supplierName: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_START_DATE) val startDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_END_DATE) val endDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_NAME) val dtoName: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_DTO_TYPE) val dtoType: String,
    @ColumnInfo(
        name = DB_EQUIPMENT_TASK_DTO_POST_ACTION
    ) val postAction: String,
)
