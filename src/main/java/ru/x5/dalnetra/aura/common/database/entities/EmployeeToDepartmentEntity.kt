package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey

const val DB_EMPLOYEE_TO_DEPARTMENT_TABLE = "employee_to_department"

/**
 * Columns keep the property names, so the keys use "employeeId" and "departmentId". Each pair can
 * appear only once, and deleting either parent deletes the link row.
 */
@Entity(
    tableName = DB_EMPLOYEE_TO_DEPARTMENT_TABLE,
    primaryKeys = ["employeeId", "departmentId"],
    foreignKeys = [ForeignKey(
        entity = DepartmentEntity::class,
        parentColumns = ["id"],
        childColumns = ["departmentId"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = EmployeeEntity::class,
        parentColumns = ["employee_id"],
        childColumns = ["employeeId"],
        onDelete = ForeignKey.CASCADE
    )]
)

@Deprecated("")
class EmployeeToDepartmentEntity(
    val employeeId: Int,
    val departmentId: Int,
) {
    companion object {
        const val TABLE_NAME = DB_EMPLOYEE_TO_DEPARTMENT_TABLE
        const val DEPT_ID = "departmentId"
    }
}
