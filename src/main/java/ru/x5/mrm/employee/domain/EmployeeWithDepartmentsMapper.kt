/*
 * Turns an employee wrapper and that employee's schedule rows into the Employee model the domain
 * layer uses. Besides copying profile fields and both department lists, it picks the nearest
 * vacation that is current or still to come, and today's shift, whose times go to getShiftType
 * together with the in-store flag.
 */
package ru.x5.mrm.employee.domain

import java.util.Date
import java.util.concurrent.TimeUnit
import ru.x5.mrm.core.date.formatToString
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.employee.data.EmployeeWithDepartmentsWrapper

object EmployeeWithDepartmentsMapper : (EmployeeWithDepartmentsWrapper, List<ScheduleEntity>) -> Employee {
    override fun invoke(wrapper: EmployeeWithDepartmentsWrapper, scheduleList: List<ScheduleEntity>): Employee {
        val employeeWithDepartments = wrapper.employee

        val nearestVacation = wrapper.vacations
                //filter vacations
                .filter {
                    val nowMillis = Date().time
                    val beginMillis = it.begin.time
                    // One day is added to the end so that a vacation whose end holds midnight of
                    // its last day still counts as ongoing for that whole day.
                    val endMillis = it.end.time + TimeUnit.DAYS.toMillis(1)
                    // Only entries of type VACATION are kept, and only if they are ongoing now or
                    // start later; ended ones are dropped.
                    it.typeId == VacationType.VACATION &&
                            ((beginMillis <= nowMillis && nowMillis <= endMillis) || nowMillis < beginMillis)
                }
                //get nearest by begin vacation
                .minByOrNull {
                    it.begin
                }

        // If no row is dated today, the times are null, and getShiftType and both shift fields
        // receive those nulls as they are.
        val todaySchedule = scheduleList.firstOrNull { it.date.parseLocalDate().isToday() }
        return Employee(
                firstName = employeeWithDepartments.firstName,
                secondName = employeeWithDepartments.lastName,
                personnelNumber = employeeWithDepartments.personNumber,
                account = employeeWithDepartments.account,
                position = employeeWithDepartments.position,
                iconUrl = employeeWithDepartments.photoUrl,
                phone = employeeWithDepartments.phone,
                activeDepartments = wrapper.departments.map { Department(it.id, it.name) },
                inactiveDepartments = wrapper.notRelatedDepartments.map { Department(it.id, it.name) },

                vacation = nearestVacation?.let {
                    // The formatted dates drop the year, so the fifth of March becomes 05.03.
                    Vacation(
                            begin = it.begin.formatToString(VACATION_PATTERN),
                            end = it.end.formatToString(VACATION_PATTERN)
                    )
                },
                isStore = employeeWithDepartments.inStore,
                shiftType = getShiftType(todaySchedule?.timeBegin, todaySchedule?.timeEnd, employeeWithDepartments.inStore),
                beginShift = todaySchedule?.timeBegin,
                endShift = todaySchedule?.timeEnd
        )
    }

}

private const val VACATION_PATTERN = "dd.MM"
