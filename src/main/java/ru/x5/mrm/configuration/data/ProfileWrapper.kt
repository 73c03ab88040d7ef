/*
 * Groups one profile entity with its schedules, a vacation wrapper and an integer role as a single
 * value.
 */
package ru.x5.mrm.configuration.data

import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

data class ProfileWrapper(
    val profile: ProfileEntity,
    val schedules: List<ScheduleEntity>,
    val vacationsWrapper: VacationWrapper,
    val role: Int
)
