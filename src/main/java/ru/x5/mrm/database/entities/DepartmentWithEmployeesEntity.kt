/*
 * Room result type, not a table: it loads a department row and, through the employee_to_department
 * links, each linked employee as EmployeeWithSchedules, with an empty list when none are linked.
 */
package ru.x5.mrm.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.x5.mrm.database.entities.wrapper.EmployeeWithSchedules

class DepartmentWithEmployeesEntity(
    @Embedded val department: DepartmentEntity,
    @Relation(
        entity = EmployeeEntity::class,
        parentColumn = DB_DEPARTMENT_ID,
        entityColumn = DB_EMPLOYEE_ID,
        associateBy = Junction(
            value = EmployeeToDepartmentEntity::class,
            parentColumn = DB_DEPARTMENT_ID,
            entityColumn = DB_EMPLOYEE_ID
        )
    )
    val employees: List<EmployeeWithSchedules>
)
