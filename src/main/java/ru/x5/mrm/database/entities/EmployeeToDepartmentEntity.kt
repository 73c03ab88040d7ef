/*
 * Links employees to departments many-to-many, one row per pair; DepartmentWithEmployeesEntity
 * reads these links as its junction.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

/**
 * The pair is the primary key, so each employee appears once per department; removing the employee
 * or the department deletes the link, and each column has its own index for lookups from either
 * side.
 */
@Entity(
    tableName = DB_EMPLOYEE_TO_DEPARTMENT_TABLE,
    primaryKeys = [DB_EMPLOYEE_ID, DB_DEPARTMENT_ID],
    foreignKeys = [
        ForeignKey(
            entity = EmployeeEntity::class,
            parentColumns = [DB_EMPLOYEE_ID],
            childColumns = [DB_EMPLOYEE_ID],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = DepartmentEntity::class,
            parentColumns = [DB_DEPARTMENT_ID],
            childColumns = [DB_DEPARTMENT_ID],
            onDelete = CASCADE
        )
    ],
    indices = [
        Index(
            name = "employee_to_department_employee_id_index",
            value = [DB_EMPLOYEE_ID]
        ),
        Index(
            name = "employee_to_department_department_id_index",
            value = [DB_DEPARTMENT_ID]
        )
    ]
)
class EmployeeToDepartmentEntity(
    @ColumnInfo(name = DB_EMPLOYEE_ID) val employeeId: Int,
    @ColumnInfo(name = DB_DEPARTMENT_ID) val departmentId: Int
)
