/*
 * Converts a stored employee record, with its departments and schedules, into the domain Employee
 * shown in the list. Only a schedule whose date parses to today supplies the shift begin and end
 * times. Those times, together with the in-store flag, decide the displayed shift type.
 */
package ru.x5.mrm.supermarket.employeelistsection.domain

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

/**
 * Маппер из Employee сущности в Employee domain моделей.
 */
object EntityToEmployeeMapper : (EmployeeWithDepartmentsAndSchedules) -> Employee {

    override fun invoke(employeeEntity: EmployeeWithDepartmentsAndSchedules): Employee {
        // If several schedules fall on today, the first in list order wins. With none, both shift
        // times are null and getShiftType receives nulls for them.
        val todaySchedule = employeeEntity.schedules.firstOrNull { it.date.parseLocalDate().isToday() }

        return Employee(
                employeeEntity.employee.id,
                makeFullName(employeeEntity.employee.firstName,
                        employeeEntity.employee.lastName,
                        employeeEntity.employee.middleName),
                employeeEntity.employee.position,
                employeeEntity.employee.photoUrl,
                todaySchedule?.timeBegin,
                todaySchedule?.timeEnd,
                employeeEntity.employee.inStore,
                getShiftType(todaySchedule?.timeBegin, todaySchedule?.timeEnd, employeeEntity.employee.inStore)
        )
    }
}
