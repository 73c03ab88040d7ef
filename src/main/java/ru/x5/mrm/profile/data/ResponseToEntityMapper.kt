/*
 * Converts a backend profile into the wrapper that is stored in the database. The wrapper holds
 * one profile entity, a vacation wrapper and a list of schedule entities, each tied to the
 * response's id as the employee id. Vacation dates are parsed from strings with a shared
 * formatter, while shift dates and times are copied as they come.
 */
package ru.x5.mrm.profile.data

import ru.x5.mrm.core.date.createSimpleDateFormatter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

/**
 * Every vacation entity is built with this same id, 0.
 */
private const val AUTO_GENERATE_ID = 0

/**
 * The profile from the backend as it is stored: the profile, its vacations and its shifts, all under the profile's id.
 */
object ResponseToEntityMapper : (ProfileResponse) -> ProfileWithVacationsWrapper {

    /**
     * The formatter is created once for the object and read through get() on each parse.
     */
    private val dateFormatter = createSimpleDateFormatter()

    /**
     * The response's account becomes the username, and a null isActive is stored as false.
     */
    override fun invoke(response: ProfileResponse): ProfileWithVacationsWrapper = response.run {
        ProfileWithVacationsWrapper(
            profile = ProfileEntity(
                id = id,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                username = account,
                personnelNumber = personnelNumber,
                position = position,
                departments = departments,
                inStore = inStore,
                photo = photo,
                phone = phone,
                isActive = isActive ?: false
            ),
            vacationWrapper = VacationWrapper(
                employeeId = id,
                entities = vacation.map {
                    // typeId is used as an index into VacationType.entries: an id of 2 maps to the
                    // third entry, and an id outside the entries throws IndexOutOfBoundsException.
                    // A date string that parse rejects, or a null caught by !!, also throws, and
                    // that fails the whole mapping.
                    VacationEntity(
                        id = AUTO_GENERATE_ID,
                        typeId = VacationType.entries[it.typeId],
                        employeeId = id,
                        label = it.label,
                        begin = dateFormatter.get()!!.parse(it.begin)!!,
                        end = dateFormatter.get()!!.parse(it.end)!!,
                        details = it.details
                    )
                }
            ),
            schedules = shifts.map {
                // Shift date, planned times and actual times are passed on exactly as the response
                // gives them.
                ScheduleEntity(
                    employeeId = id,
                    date = it.date,
                    timeBegin = it.begin,
                    timeEnd = it.end,
                    actualTimeBegin = it.actualTimeBegin,
                    actualTimeEnd = it.actualTimeEnd
                )
            }
        )
    }
}
