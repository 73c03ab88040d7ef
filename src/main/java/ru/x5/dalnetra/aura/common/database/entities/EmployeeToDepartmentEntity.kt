/*
 * Defines the link table joining employees to departments, one row per employee–department pair,
 * keyed and foreign-keyed on the employee and department id columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

const val DB_EMPLOYEE_TO_DEPARTMENT_TABLE = "employee_to_department"

/**
 * Each pair can appear only once, and deleting either parent deletes the link row.
 */
@Entity(
    tableName = DB_EMPLOYEE_TO_DEPARTMENT_TABLE,
    primaryKeys = [DB_EMPLOYEE_ID, DB_DEPARTMENT_ID],
    foreignKeys = [ForeignKey(
        entity = DepartmentEntity::class,
        parentColumns = [DB_DEPARTMENT_ID],
        childColumns = [DB_DEPARTMENT_ID],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = EmployeeEntity::class,
        parentColumns = ["employee_id"],
        childColumns = [DB_EMPLOYEE_ID],
        onDelete = ForeignKey.CASCADE
    )]
)

@Deprecated("")
class EmployeeToDepartmentEntity(
    @ColumnInfo(name = DB_EMPLOYEE_ID)
    val employeeId: Int,
    @ColumnInfo(name = DB_DEPARTMENT_ID)
    val departmentId: Int,
) {
    /**
     * Exposes the table name and department column name through the class, so callers can write
     * EmployeeToDepartmentEntity.TABLE_NAME instead of importing the top-level constants.
     */
    companion object {
        const val TABLE_NAME = DB_EMPLOYEE_TO_DEPARTMENT_TABLE
        const val DEPT_ID = DB_DEPARTMENT_ID
    }
}
