/*
 * Room relation result that loads a profile together with every vacation row and every
 * profile_schedule row whose employee id column equals the profile's id column.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Relation

@Deprecated(message = "")
data class ProfileWithVacationsEntity(
  @Embedded
  val profile: ProfileEntity,
  @Relation(
    parentColumn = DB_PROFILE_ID,
    entityColumn = DB_VACATION_EMPLOYEE_ID,
  )
  val vacations: List<VacationEntity>,
  @Relation(
    parentColumn = DB_PROFILE_ID,
    entityColumn = DB_PROFILE_SCHEDULE_EMPLOYEE_ID,
  )
  val schedules: List<ProfileScheduleEntity>,
)
