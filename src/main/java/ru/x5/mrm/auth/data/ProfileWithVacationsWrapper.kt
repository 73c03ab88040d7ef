/*
 * Pairs a profile entity with its vacation wrapper, so one mapper call yields both.
 */
package ru.x5.mrm.auth.data

import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

internal data class ProfileWithVacationsWrapper(
    val profile: ProfileEntity,
    val vacationsWrapper: VacationWrapper
)
