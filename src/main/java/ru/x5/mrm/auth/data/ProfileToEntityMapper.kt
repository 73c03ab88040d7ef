/*
 * Converts a login ProfileResponse into the database entities for the profile and its vacations,
 * and bundles them with the employee id. Null inStore and isActive flags become false. Each
 * vacation's type id is used as an index into VacationType, and its begin and end strings are
 * parsed with the shared date formatter.
 */
package ru.x5.mrm.auth.data

import ru.x5.mrm.core.date.createSimpleDateFormatter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

/**
 * Used as the id of every mapped vacation entity.
 */
private const val AUTO_GENERATE_ID = 0

internal object ProfileToEntityMapper :
    (ProfileResponse) -> ProfileWithVacationsWrapper {

    private val dateFormatter = createSimpleDateFormatter()

    override fun invoke(response: ProfileResponse): ProfileWithVacationsWrapper {
        val profile = response.run {
            ProfileEntity(
                id = id,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                username = account,
                personnelNumber = personnelNumber,
                position = position,
                departments = departments,
                inStore = inStore ?: false,
                photo = photo,
                phone = phone,
                isActive = isActive ?: false
            )
        }
        // typeId is an index into VacationType.entries: 0 picks the first constant, and a value
        // outside the range throws. The !! operators throw if the formatter or a parsed date is
        // null.
        val vacations = response.vacation.map {
            VacationEntity(
                id = AUTO_GENERATE_ID,
                typeId = VacationType.entries[it.typeId],
                employeeId = response.id,
                label = it.label,
                begin = dateFormatter.get()!!.parse(it.begin)!!,
                end = dateFormatter.get()!!.parse(it.end)!!,
                details = it.details,
            )
        }
        return ProfileWithVacationsWrapper(
            profile = profile,
            vacationsWrapper = VacationWrapper(
                employeeId = response.id,
                entities = vacations
            )
        )
    }

}
