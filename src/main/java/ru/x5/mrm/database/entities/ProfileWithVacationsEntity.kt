/*
 * Joins a profile with the vacation and schedule rows whose employee-id column equals the
 * profile's id; Room fills it from queries, and it is not a table of its own.
 */
package ru.x5.mrm.database.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ProfileWithVacationsEntity(
        @Embedded val profile: ProfileEntity,
        @Relation(parentColumn = ru.x5.mrm.database.entities.DB_PROFILE_ID, entityColumn = ru.x5.mrm.database.entities.DB_VACATION_EMPLOYEE_ID)
        val vacations: List<VacationEntity>,
        @Relation(parentColumn = ru.x5.mrm.database.entities.DB_PROFILE_ID, entityColumn = ru.x5.mrm.database.entities.DB_SCHEDULE_EMPLOYEE_ID)
        val schedules: List<ScheduleEntity>
)
