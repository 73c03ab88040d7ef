/*
 * Groups a stored profile with its vacation wrapper and schedule rows into one value.
 */
package ru.x5.mrm.profile.data

import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

data class ProfileWithVacationsWrapper(
    val profile: ProfileEntity,
    val vacationWrapper: VacationWrapper,
    val schedules: List<ScheduleEntity>
)
