/*
 * Carries a profile with its schedules, vacation wrapper and numeric role, as built by
 * DistributionCenterConfigToEntityMapper.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

data class ProfileWrapper(
    val profile: ProfileEntity,
    val schedules: List<ScheduleEntity>,
    val vacationsWrapper: VacationWrapper,
    val role: Int
)
