/*
 * Pairs a profile entity with a list of profile schedule entities, without the vacations that the
 * sibling wrapper adds.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity

@Deprecated("")
class ProfileWithSchedulesWrapper(
    val profile: ProfileEntity,
    val schedules: List<ProfileScheduleEntity>
)
