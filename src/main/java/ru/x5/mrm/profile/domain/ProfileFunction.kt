/*
 * Maps a stored profile with its vacations and schedules, the full department list and one
 * supermarket into a display Profile. The invoke method picks the nearest regular vacation and
 * finds today's schedule entry. It keeps only the departments the profile belongs to, with icons
 * from IconProvider, and formats the vacation dates as day.month strings. The class is itself a
 * three-argument function type, so it can be passed wherever such a mapper is expected.
 */
package ru.x5.mrm.profile.domain

import java.util.Date
import java.util.concurrent.TimeUnit
import ru.x5.mrm.core.date.formatToString
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.ProfileWithVacationsEntity
import ru.x5.mrm.database.entities.SupermarketEntity

/**
 * Day and month only, so 5 March formats as 05.03 and the year is dropped.
 */
private const val VACATION_PATTERN = "dd.MM"

class ProfileFunction(
    private val iconProvider: IconProvider
) : (ProfileWithVacationsEntity, List<DepartmentEntity>, SupermarketEntity) -> Profile {
    override fun invoke(
        profileWithVacations: ProfileWithVacationsEntity,
        departments: List<DepartmentEntity>,
        supermarketEntity: SupermarketEntity
    ): Profile {
        // One day in milliseconds, 86400000, added to the end time so the whole last day still
        // counts.
        val day = TimeUnit.DAYS.toMillis(1)
        // Current or upcoming regular vacation with the earliest start
        val nearestVacation = profileWithVacations.vacations
            .filter {
                val currentDate = Date().time
                val vacationBegin = it.begin.time
                val vacationEnd = it.end.time + day
                // Keeps regular vacations that are running or not yet started; e.g. an end of 10
                // March 00:00 gives a cutoff of 11 March 00:00, so 10 March at 15:00 still
                // matches.
                it.typeId == VacationType.VACATION && (((vacationBegin <= currentDate) && (currentDate < vacationEnd)) || (currentDate < vacationBegin))
            }
            .minByOrNull {
                // The earliest start wins; with no match the result is null and the Profile gets
                // no vacation.
                it.begin
            }
        // First schedule whose date parses to today; if there is none, null leaves both shift
        // times null.
        val todayShift = profileWithVacations.schedules.find {
            it.date.parseLocalDate().isToday()
        }

        return Profile(
            profileWithVacations.profile.id,
            profileWithVacations.profile.firstName,
            profileWithVacations.profile.middleName,
            profileWithVacations.profile.lastName,
            profileWithVacations.profile.personnelNumber,
            profileWithVacations.profile.position,
            profileWithVacations.profile.username,
            profileWithVacations.profile.phone,
            departments.filter {
                // Output order follows the departments argument, not the profile's own id list.
                profileWithVacations.profile.departments.contains(it.id)
            }.map {
                Department(
                    it.id,
                    it.name,
                    iconProvider.getDepartmentIcon(it.id)
                )
            },
            profileWithVacations.profile.photo,
            Supermarket(
                supermarketEntity.name,
                supermarketEntity.phone,
                supermarketEntity.additionalNumber,
                supermarketEntity.email,
                supermarketEntity.address,
                supermarketEntity.sapCode
            ),
            nearestVacation?.let {
                Vacation(
                    it.begin.formatToString(
                        VACATION_PATTERN
                    ),
                    it.end.formatToString(
                        VACATION_PATTERN
                    )
                )
            },
            profileWithVacations.profile.inStore,
            getShiftType(
                todayShift?.timeBegin, todayShift?.timeEnd, profileWithVacations.profile.inStore
            ),
            todayShift?.timeBegin,
            todayShift?.timeEnd
        )
    }
}
