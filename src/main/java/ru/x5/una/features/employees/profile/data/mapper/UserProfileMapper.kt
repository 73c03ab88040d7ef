/*
 * Builds the Employee domain model from a stored profile and its schedule rows, copying profile
 * fields directly and attaching today's shift only when some schedule row falls on the current
 * date.
 */
package ru.x5.una.features.employees.profile.data.mapper

import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.isToday
import ru.x5.una.utils.date.parse

internal object UserProfileMapper : (ProfileEntity, List<ScheduleEntity>) -> Employee {
    override fun invoke(profile: ProfileEntity, schedules: List<ScheduleEntity>): Employee {
        // Takes the first row whose date is today, so later rows with the same date are ignored;
        // an empty list or no match gives null and todayShift stays null.
        val todaySchedule =
            schedules.find { it.date.parse(DateTimePattern.YYYY_MM_DD).isToday() }

        return Employee(
            id = profile.id.toLong(),
            username = profile.username,
            firstName = profile.firstName,
            lastName = profile.lastName,
            middleName = profile.middleName,
            photo = profile.photo,
            position = profile.position,
            phoneNumber = profile.phone,
            personNumber = profile.personnelNumber,
            departmentIds = profile.departments,
            inStore = profile.inStore,
            isActive = profile.isActive,
            todayShift = todaySchedule?.let(EmployeeTodayShiftMapper::invoke)
        )
    }
}
