/*
 * Converts a profile schedule database row into the domain Schedule used by the schedule feature's
 * repository.
 */
package ru.x5.dalnetra.aura.features.schedule.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.features.schedule.domain.model.Schedule

class ProfileScheduleMapper {

    /**
     * Copies the six fields one to one with no conversion, so values reach the domain model
     * exactly as stored.
     */
    operator fun invoke(scheduleEntity: ProfileScheduleEntity): Schedule {
        return Schedule(
            employeeId = scheduleEntity.employeeId,
            date = scheduleEntity.date,
            timeBegin = scheduleEntity.timeBegin,
            timeEnd = scheduleEntity.timeEnd,
            actualTimeBegin = scheduleEntity.actualTimeBegin,
            actualTimeEnd = scheduleEntity.actualTimeEnd
        )
    }
}
