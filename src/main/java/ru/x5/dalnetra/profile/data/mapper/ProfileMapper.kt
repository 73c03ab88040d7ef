/*
 * Builds the domain Profile from a stored profile with its vacations and schedules, the full
 * department list and an optional supermarket. It keeps only the departments listed on the
 * profile. It picks the earliest regular vacation that has not yet ended and formats its dates as
 * day and month. It also looks up today's shift to fill the shift fields. All of these checks use
 * one captured instant and the device time zone.
 */
package ru.x5.dalnetra.profile.data.mapper

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.format
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileWithVacationsEntity
import ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity
import ru.x5.dalnetra.aura.common.database.entities.currentPersonNumber
import ru.x5.dalnetra.aura.common.database.model.VacationType
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.domain.Supermarket
import ru.x5.dalnetra.profile.domain.Vacation

@OptIn(ExperimentalTime::class)
class ProfileMapper(
) {
    operator fun invoke(
        profileWithVacations: ProfileWithVacationsEntity,
        departments: List<DepartmentEntity>,
        supermarketEntity: SupermarketEntity?
    ): Profile {
        val currentDate = Clock.System.now()
        // Day boundaries and "today" are taken in device time.
        val zone = TimeZone.currentSystemDefault()
        // Keeps vacations that are going on now or have not started yet.
        val vacations = profileWithVacations.vacations.filter { vacation ->
            val begin = vacation.begin.atStartOfDayIn(zone)
            // End moves to the start of the next day, so a vacation ending on the 10th is kept
            // until 00:00 device time on the 11th.
            val end = vacation.end.atStartOfDayIn(zone).plus(1, DateTimeUnit.DAY, zone)
            // The result is false only once now is past end. The range is inclusive, so the exact
            // instant at end still counts as present.
            val present = when {
                currentDate in begin..end -> true
                currentDate < begin -> true
                else -> false
            }
            // Entries of any other type are dropped even when they are going on now.
            vacation.typeId == VacationType.VACATION.typeId && present
        }
        // This is the kept vacation with the earliest start date. If none are kept it is null, and
        // so is the profile's vacation.
        val nearestVacation = vacations.minByOrNull { it.begin }
        // If several schedules share today's date, find returns the first one in list order.
        val schedule = profileWithVacations.schedules.find {
            // With no shift dated today (device time), schedule is null and getShiftType gets null times.
            it.date == currentDate.toLocalDateTime(zone).date
        }
        return Profile(
            id = profileWithVacations.profile.id.toInt(),
            firstName = profileWithVacations.profile.firstName,
            middleName = profileWithVacations.profile.middleName,
            lastName = profileWithVacations.profile.lastName,
            personnelNumber = profileWithVacations.profile.currentPersonNumber(),
            position = profileWithVacations.profile.position,
            account = profileWithVacations.profile.username,
            phone = profileWithVacations.profile.phone,
            departments = departments
                .filter { it.id in profileWithVacations.profile.departments }
                .map(DepartmentMapper::invoke),
            photo = profileWithVacations.profile.photo,
            supermarket = supermarketEntity?.let {
                Supermarket(
                    name = it.name,
                    phone = it.phone,
                    additionalNumber = it.additionalNumber,
                    email = it.email,
                    address = it.address,
                    sapCode = it.sapCode
                )
            },
            vacation = nearestVacation?.let {
                // The year is left out. Both day and month are zero-padded, so 5 March becomes
                // "05.03".
                val pattern = LocalDate.Format {
                    day(Padding.ZERO)
                    char('.')
                    monthNumber()
                }
                Vacation(
                    begin = it.begin.format(pattern),
                    end = it.end.format(pattern)
                )
            },
            inStore = profileWithVacations.profile.inStore,
            shiftType = getShiftType(
                timeShiftBegin = schedule?.timeBegin,
                timeShiftEnd = schedule?.timeEnd,
                inStore = profileWithVacations.profile.inStore
            ),
            todayShiftBegin = schedule?.timeBegin,
            todayShiftEnd = schedule?.timeEnd
        )
    }
}
