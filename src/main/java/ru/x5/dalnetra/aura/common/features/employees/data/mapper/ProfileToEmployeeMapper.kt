/*
 * Builds a domain Employee from the stored profile row and a list of schedule rows. Profile fields
 * are copied one to one, and today's shift is attached when one of the schedules is dated today.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.currentPersonNumber
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.model.TodayShift
import ru.x5.dalnetra.platform.core.formatting.time.isToday

object ProfileToEmployeeMapper {

    operator fun invoke(response: ProfileEntity, schedules: List<ScheduleEntity>): Employee {
        // If several schedules fall on today, the first in list order wins; with none, or with an
        // empty list, todayShift stays null.
        val todaySchedule = schedules.firstOrNull { it.date.isToday() }
        return Employee(
            id = response.id,
            username = response.username,
            firstName = response.firstName,
            lastName = response.lastName,
            middleName = response.middleName,
            photo = response.photo,
            position = response.position,
            phoneNumber = response.phone,
            personNumber = response.currentPersonNumber(),
            departmentIds = response.departments,
            inStore = response.inStore,
            isActive = response.isActive,
            todayShift = todaySchedule?.let { EmployeeScheduleTodayShiftMapper(todaySchedule) }
        )
    }
}
