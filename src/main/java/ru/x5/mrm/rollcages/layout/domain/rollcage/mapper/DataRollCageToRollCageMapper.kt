/*
 * Converts a repository roll cage record into the domain RollCage, copying the fields as they are
 * and parsing the status text.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.mapper

import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCage
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus

internal object DataRollCageToRollCageMapper : (DataRollCage) -> RollCage {
    /**
     * Throws if the status text matches no RollCageStatus entry.
     */
    override fun invoke(dto: DataRollCage) = RollCage(
        id = dto.id,
        number = dto.number,
        ui3 = dto.ui3,
        status = RollCageStatus.of(dto.status),
        occupancyRate = dto.occupancyRate,
        daysOnStock = dto.daysOnStock
    )
}
