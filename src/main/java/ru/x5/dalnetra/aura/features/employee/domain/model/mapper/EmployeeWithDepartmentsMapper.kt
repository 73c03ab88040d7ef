/*
 * Builds a domain Employee from a stored employee wrapper plus that employee's schedule entries.
 * Employee fields are copied, both department lists become Department objects, the earliest
 * current or upcoming vacation is attached, and shift times and type come from the entry dated
 * today.
 */
package ru.x5.dalnetra.aura.features.employee.domain.model.mapper

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EmployeeWithDepartmentsWrapper
import ru.x5.dalnetra.aura.common.database.model.VacationType
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper.DepartmentTypeMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.aura.features.employee.domain.model.Employee
import ru.x5.dalnetra.aura.features.employee.domain.model.Vacation
import ru.x5.dalnetra.platform.core.formatting.time.isToday
import ru.x5.dalnetra.platform.core.formatting.time.now

object EmployeeWithDepartmentsMapper {
    operator fun invoke(
        wrapper: EmployeeWithDepartmentsWrapper,
        scheduleList: List<ScheduleEntity>
    ): Employee {
        val employeeEntity = wrapper.employee
        // Current or upcoming vacation; the range end is extended by one day
        val nearestVacation =  wrapper.vacations
            .filter {
                val currentTime = LocalDate.now()
                with(it.begin) {
                    val nextDate = it.end.plus(1, DateTimeUnit.DAY)
                    // Here this is the begin date, so a VACATION-type entry stays if today falls
                    // in begin..end+1 or begin is still ahead: one ending on day 10 stays on day
                    // 11 and drops on day 12. minByOrNull then keeps the earliest begin, or null
                    // if none remain.
                    it.typeId == VacationType.VACATION.typeId && (this.rangeTo(nextDate).contains(currentTime) || currentTime < this)
                }
            }
            .minByOrNull { it.begin }
        val isEmployeeWorkNow//today's schedule entry, if any
        = scheduleList.firstOrNull { it.date.isToday() }
        // If several entries are dated today, only the first is used. With none, both shift times
        // are null and getShiftType gets nulls plus the inStore flag.
        return Employee(
            employeeEntity.id,
            employeeEntity.firstName,
            employeeEntity.lastName,
            employeeEntity.personNumber,
            employeeEntity.position,
            employeeEntity.account,
            employeeEntity.photoUrl,
            employeeEntity.phone,
            wrapper.activeDepartments.map {
                // The type comes from the department id alone, the same way as for inactive
                // departments.
                Department(it.id, DepartmentTypeMapper(it.id), it.name, it.segmentId)
            },
            wrapper.inactiveDepartments.map {
                Department(it.id, DepartmentTypeMapper(it.id), it.name, it.segmentId)
            },
            nearestVacation?.let { Vacation(it.begin, it.end)},
            isStore = employeeEntity.inStore,
            shiftType = getShiftType(
                isEmployeeWorkNow?.timeBegin,
                isEmployeeWorkNow?.timeEnd,
                (employeeEntity.inStore)
            ),
            beginShift = isEmployeeWorkNow?.timeBegin,
            endShift = isEmployeeWorkNow?.timeEnd,
        )
    }
}
