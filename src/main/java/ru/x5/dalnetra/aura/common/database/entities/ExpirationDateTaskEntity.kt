/*
 * Describes the expiration-date task table with column-name constants and a row class tied to a
 * department and an executing employee by foreign keys. Its layout parallels the equipment task
 * table but without the dto, supplier, photo and date-range columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * The table name is camelCase, unlike the snake_case names of the other tables, so raw SQL must
 * spell it this way.
 */
const val DB_EXPIRATION_DATE_TASK_TABLE = "expirationDateTasks"

const val DB_EXPIRATION_DATE_TASK_ID = "id"
const val DB_EXPIRATION_DATE_TASK_NAME = "name"
const val DB_EXPIRATION_DATE_TASK_TYPE_CODE = "type_code"
const val DB_EXPIRATION_DATE_TASK_TYPE_NAME = "type_name"
const val DB_EXPIRATION_DATE_TASK_TYPE_DESCRIPTION = "type_description"
const val DB_EXPIRATION_DATE_TASK_CREATED_AT = "created_at"
const val DB_EXPIRATION_DATE_TASK_UPDATED_AT = "updated_at"
const val DB_EXPIRATION_DATE_TASK_DEADLINE = "deadline"
const val DB_EXPIRATION_DATE_TASK_PRIORITY = "priority"
const val DB_EXPIRATION_DATE_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_EXPIRATION_DATE_TASK_FULL_DESCRIPTION = "full_description"
const val DB_EXPIRATION_DATE_TASK_STATE = "state"
const val DB_EXPIRATION_DATE_TASK_CREATOR = "creator"
const val DB_EXPIRATION_DATE_TASK_DEPARTMENT = "department"
const val DB_EXPIRATION_DATE_TASK_INSTRUCTION = "instruction"
/**
 * Though named ASSIGNED_TO, the stored column is "execution_employee_id", and that name is the one
 * the foreign key and its index use.
 */
const val DB_EXPIRATION_DATE_TASK_ASSIGNED_TO = "execution_employee_id"

/**
 * Index names share one namespace across the whole SQLite database, which is why these carry an
 * expiration_date_task prefix instead of reusing "department_index" and "assigned_to_index" from
 * the equipment task table. Both foreign keys cascade, so removing an employee or department
 * removes its tasks.
 */
@Deprecated("")
@Entity(
    tableName = DB_EXPIRATION_DATE_TASK_TABLE,
    indices = [
        Index(DB_EXPIRATION_DATE_TASK_DEPARTMENT, name = "expiration_date_task_department_index"),
        Index(DB_EXPIRATION_DATE_TASK_ASSIGNED_TO, name = "expiration_date_task_assigned_to_index")
    ],
    foreignKeys = [
        ForeignKey(
            entity = DepartmentEntity::class,
            parentColumns = [DB_DEPARTMENT_ID],
            childColumns = [DB_EXPIRATION_DATE_TASK_DEPARTMENT],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = EmployeeEntity::class,
            parentColumns = ["employee_id"],
            childColumns = [DB_EXPIRATION_DATE_TASK_ASSIGNED_TO],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),

    ]
)
/**
 * assignedTo and department are non-null Ints, so every row needs an existing employee and
 * department; creator, typeName, typeDescription and instruction may be null, and the three
 * timestamps are LocalDateTime values that Room stores through a type converter.
 */
class ExpirationDateTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ID) val id: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_NAME) val name: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_TYPE_CODE) val typeCode: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_TYPE_NAME) val typeName: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_TYPE_DESCRIPTION) val typeDescription: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_STATE) val state: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_CREATOR) val creator: Int?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_DEPARTMENT) val department: Int,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_INSTRUCTION) val instruction: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ASSIGNED_TO) val assignedTo: Int,
)
