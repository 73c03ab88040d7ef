/*
 * Converts planogram responses from the API into database entities, one entity per response, in
 * the same order.
 */
package ru.x5.mrm.planogramList.data

import ru.x5.mrm.database.entities.PlanogramEntity

/**
 * Маппер PlanogramResponse -> PlanogramEntity
 */
object PlanogramListEntityMapper : ((List<PlanogramResponse>) -> List<PlanogramEntity>) {

    override fun invoke(responses: List<PlanogramResponse>): List<PlanogramEntity> {
        // Categories become a primitive IntArray for the entity; an empty input list yields an
        // empty result.
        return responses.map { item ->
            PlanogramEntity(
                id = item.id,
                number = item.number,
                name = item.name,
                itemCount = item.itemCount,
                categories = item.categories.toIntArray(),
                updatedAt = item.updatedAt,
                completedAt = item.completedAt
            )
        }
    }
}
