/*
 * Creates a database segment entity for a planogram from a segment response and keeps only the
 * segment's number.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramSegmentResponse

@OptIn(ExperimentalUuidApi::class)
internal object PlanogramSegmentEntityMapper {
    /**
     * The id is a fresh random UUID on every call and is not taken from the response, so mapping
     * the same response twice yields two different ids. The opt-in is needed because kotlin.uuid
     * is experimental.
     */
    operator fun invoke(planogramId: String, response: PlanogramSegmentResponse): PlanogramSegmentEntity {
        return PlanogramSegmentEntity(
            id = Uuid.random().toString(),
            planogramId = planogramId,
            number = response.number,
        )
    }
}
