/*
 * Extends the profile-with-schedules shape with a list of vacation entities; both lists are
 * non-null but may be empty.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity

@Deprecated("")
class ProfileWithVacationsWrapper(
    val profile: ProfileEntity,
    val vacations: List<VacationEntity>,
    val schedules: List<ProfileScheduleEntity>
)
