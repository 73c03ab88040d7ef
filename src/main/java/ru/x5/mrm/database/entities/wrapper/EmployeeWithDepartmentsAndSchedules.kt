/*
 * Room embeds the employee and loads departments through the EmployeeToDepartmentEntity junction.
 * Because the junction names no columns of its own, Room looks for employee_id and department_id
 * in that junction table. It joins the employee's employee_id to the junction's employee_id, then
 * the junction's department_id to the department's department_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity

/**
 * Schedules are matched directly on employee_id, with no junction.
 */
class EmployeeWithDepartmentsAndSchedules(
    @Embedded
    val employee: EmployeeEntity,
    @Relation(
        parentColumn = "employee_id",
        entityColumn = "department_id",
        associateBy = Junction(EmployeeToDepartmentEntity::class)
    )
    val departments: List<DepartmentEntity>,
    @Relation(parentColumn = "employee_id", entityColumn = "employee_id")
    val schedules: List<ScheduleEntity>
)
