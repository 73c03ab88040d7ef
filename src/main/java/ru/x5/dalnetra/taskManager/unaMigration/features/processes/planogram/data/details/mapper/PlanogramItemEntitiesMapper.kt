/*
 * Converts item responses into database item entities bound to the planogram id the caller gives,
 * and flattens the nested photo into thumbnail and full-size columns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramItemResponse

internal object PlanogramItemEntitiesMapper {
    operator fun invoke(
        planogramId: String,
        responses: List<PlanogramItemResponse>,
    ): List<PlanogramItemEntity> {
        // Produces one entity per response in input order, and every entity gets the same
        // planogramId. Category and merch group code are stored here even though the domain item
        // mapping does not read them.
        return responses.map {
            PlanogramItemEntity(
                id = it.id,
                planogramId = planogramId,
                name = it.name,
                plu = it.plu,
                category = it.category,
                merchGroupCode = it.merchGroupCode,
                merchGroupName = it.merchGroupName,
                unit = it.unit,
                photoThumbnail = it.photo.thumbnail,
                photoFullSize = it.photo.fullSize,
            )
        }
    }
}
