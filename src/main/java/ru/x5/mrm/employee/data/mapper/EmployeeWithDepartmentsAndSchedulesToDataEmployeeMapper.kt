package ru.x5.mrm.employee.data.mapper

import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.employee.data.model.DataEmployee

/**
 * Маппер [EmployeeWithDepartmentsAndSchedules] сущность из БД
 * в [DataEmployee] модель.
 */
internal object EmployeeWithDepartmentsAndSchedulesToDataEmployeeMapper :
    (EmployeeWithDepartmentsAndSchedules) -> DataEmployee {

    /**
     * Divisions keep only department ids, in the order of the loaded departments. Each schedule
     * row goes through ScheduleEntityToDataScheduleMapper, so its format rules apply here too.
     */
    override operator fun invoke(entity: EmployeeWithDepartmentsAndSchedules): DataEmployee {
        return DataEmployee(
            employeeId = entity.employee.id,
            phone = entity.employee.phone,
            account = entity.employee.account,
            firstName = entity.employee.firstName,
            secondName = entity.employee.lastName,
            lastName = entity.employee.middleName,
            avatarId = entity.employee.photoUrl,
            divisions = entity.departments.map { it.id },
            schedule = entity.schedules.map(ScheduleEntityToDataScheduleMapper),
            positionName = entity.employee.position,
            isWork = entity.employee.inStore
        )
    }
}
