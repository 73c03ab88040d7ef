/*
 * Converts a general schedule database row into the same domain Schedule that
 * ProfileScheduleMapper produces.
 */
package ru.x5.dalnetra.aura.features.schedule.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.features.schedule.domain.model.Schedule

class ScheduleMapper {

    /**
     * Copies each field directly with no conversion. Any value the entity allows passes through to
     * the domain object unchanged.
     */
    operator fun invoke(scheduleEntity: ScheduleEntity): Schedule {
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
