/*
 * Converts a network profile response into storage entities: the profile row, its vacations and
 * its shifts. Each vacation and shift takes the response id as its employee id. Dates are parsed
 * as ISO dates and shift times as local times. Actual times are parsed as ISO date-times with an
 * offset, which is then discarded. A malformed string makes its parse call throw, so the whole
 * mapping fails.
 */
package ru.x5.dalnetra.profile.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithVacationsWrapper
import ru.x5.dalnetra.profile.data.ProfileResponse

/**
 * Every vacation entity built below gets this same id value.
 */
private const val AUTO_GENERATE_ID = 0

object ProfileWithVacationsWrapperMapper {
  operator fun invoke(response: ProfileResponse): ProfileWithVacationsWrapper {
    val profile = ProfileEntity(
      id = response.id.toLong(),
      firstName = response.firstName,
      lastName = response.lastName,
      middleName = response.middleName,
      username = response.account,
      primaryPersonNumber = response.personnelNumber,
      additionalPersonNumber = response.additionalPersonnelNumber,
      departments = response.departments,
      position = response.position,
      inStore = response.inStore,
      photo = response.photo,
      phone = response.phone,
      isActive = response.isActive ?: false,
    )
    val vacations = response.vacation.map {
      VacationEntity(
        id = AUTO_GENERATE_ID,
        typeId = it.typeId,
        employeeId = response.id.toLong(),
        label = it.label,
        begin = LocalDate.Formats.ISO.parse(it.begin),
        end = LocalDate.Formats.ISO.parse(it.end),
        details = it.details,
      )
    }
    val schedule = response.shifts.map {
      ProfileScheduleEntity(
        employeeId = response.id.toLong(),
        date = LocalDate.Formats.ISO.parse(it.date),
        timeBegin = LocalTime.parse(it.begin),
        timeEnd = LocalTime.parse(it.end),
        actualTimeBegin = it.actualTimeBegin?.let {
          // This keeps the wall-clock fields and drops the offset without converting zones, so
          // 09:00 at +03:00 is stored as 09:00.
          DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime()
        },
        actualTimeEnd = it.actualTimeEnd?.let {
          DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime()
        },
      )
    }
    return ProfileWithVacationsWrapper(
      profile = profile,
      vacations = vacations,
      schedules = schedule,
    )
  }
}
