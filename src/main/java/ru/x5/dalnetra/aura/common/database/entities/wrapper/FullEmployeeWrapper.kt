/*
 * Joins an employee row to department rows and vacation rows through two Room relations, each
 * filled by its own query after the employee row is read.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity

/**
 * Departments match the employee's department_id to the department id. Vacations match the
 * employee id to employee_id.
 */
@Deprecated("")
class FullEmployeeWrapper(
    @Embedded val employee: EmployeeEntity,

    @Relation(
        parentColumn = "department_id",
        entityColumn = "id"
    )
    val departments: List<DepartmentEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "employee_id"
    )
    val vacations: List<VacationEntity>,
)
