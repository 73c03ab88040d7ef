/*
 * Room result type that loads a profile with the schedules whose empId equals the profile's
 * id_sotr.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity

/**
 * A profile with no schedules gets an empty list.
 */
class ProfileWithSchedules(
    @Embedded
    val profile: ProfileEntity,
    @Relation(
        parentColumn = "id_sotr",
        entityColumn = "empId"
    )
    val schedules: List<ScheduleEntity>
)
