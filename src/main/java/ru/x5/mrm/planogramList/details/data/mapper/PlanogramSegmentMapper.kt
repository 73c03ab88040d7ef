/*
 * Creates a segment entity for a planogram, keeping the segment number from the response. The id
 * is not taken from the response.
 */
package ru.x5.mrm.planogramList.details.data.mapper

import ru.x5.mrm.database.entities.PlanogramSegmentEntity
import ru.x5.mrm.planogramList.data.PlanogramSegmentResponse
import java.util.UUID

object PlanogramSegmentMapper : Function2<String, PlanogramSegmentResponse, PlanogramSegmentEntity> {

    override fun invoke(planogramId: String, response: PlanogramSegmentResponse): PlanogramSegmentEntity {
        return PlanogramSegmentEntity(
            id = UUID.randomUUID().toString(),
            planogramId = planogramId,
            number = response.number
        )
    }

}
