/*
 * Turns an API roll cage list into database entities, tagging each with the given department id;
 * the output keeps input order and size, and empty input gives an empty list.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageResponse

object RollCageResponseToRollCageEntityMapper :
    (Int, List<RollCageResponse>) -> List<LayoutRcRollCageEntity> {

    override fun invoke(departmentId: Int, response: List<RollCageResponse>): List<LayoutRcRollCageEntity> {
        return response.map {
            // A null occupancy rate from the API is stored as 0f, so the entity field always has a
            // value.
            LayoutRcRollCageEntity(
                id = it.id,
                departmentId = departmentId,
                number = it.number,
                ui3 = it.ui3,
                status = it.status,
                occupancyRate = it.occupancyRate ?: 0f,
                daysOnStock = it.daysOnStock
            )
        }
    }
}
