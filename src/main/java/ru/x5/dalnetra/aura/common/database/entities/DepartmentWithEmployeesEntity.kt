package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EmployeeWithSchedules

/**
 * Each department_id is mapped to employee ids through employee_to_department. Every match
 * loads as an EmployeeWithSchedules wrapper.
 */
@Deprecated(message = "")
class DepartmentWithEmployeesEntity(
    @Embedded val department: DepartmentEntity,
    @Relation(
        parentColumn = DB_DEPARTMENT_ID,
        entityColumn = DB_EMPLOYEE_ID,
        associateBy = Junction(EmployeeToDepartmentEntity::class)
    )
    val employees: List<EmployeeWithSchedules>
)
