/*
 * Converts a stored vacation row into the domain Vacation read by the schedule repository.
 */
package ru.x5.dalnetra.aura.features.schedule.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.features.schedule.domain.model.Vacation

class VacationMapper {
    /**
     * Copies all seven fields straight across. The begin and end dates keep whatever range the
     * database holds.
     */
    operator fun invoke(vacationEntity: VacationEntity): Vacation {
        return Vacation(
            id = vacationEntity.id,
            typeId = vacationEntity.typeId,
            employeeId = vacationEntity.employeeId,
            label = vacationEntity.label,
            begin = vacationEntity.begin,
            end = vacationEntity.end,
            details = vacationEntity.details
        )
    }
}
