/*
 * Builds the full data-layer employee from an employee bundled with its departments and schedules.
 * Personal fields come from the nested employee, with account renamed to username. Each department
 * contributes only its id. Each schedule is passed through the schedule mapper, which parses its
 * date and times.
 */
package ru.x5.mrm.employee.data.mapper

import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.employee.data.model.DataEmployee

/**
 * Маппер [EmployeeWithDepartmentsAndSchedules] сущность из БД
 * в [DataEmployee] модель.
 */
internal object EmployeeWithDepartmentsAndSchedulesToDataEmployeeMapper :
    (EmployeeWithDepartmentsAndSchedules) -> DataEmployee {

    override operator fun invoke(entity: EmployeeWithDepartmentsAndSchedules): DataEmployee {
        // Departments and schedules keep the order in which the wrapper lists them, and an empty
        // list in the wrapper gives an empty list here.
        return DataEmployee(
            id = entity.employee.id,
            phone = entity.employee.phone,
            username = entity.employee.account,
            firstName = entity.employee.firstName,
            lastName = entity.employee.lastName,
            middleName = entity.employee.middleName,
            photoUrl = entity.employee.photoUrl,
            assignedDepartmentIds = entity.departments.map { it.id },
            schedules = entity.schedules.map(ScheduleEntityToDataScheduleMapper),
            position = entity.employee.position,
            inStore = entity.employee.inStore
        )
    }
}
