/*
 * Converts a planogram's item responses into item entities linked to the given planogram id. Most
 * fields are copied one to one. The nested photo is flattened into separate thumbnail and
 * full-size fields, so every response must carry a photo.
 */
package ru.x5.mrm.planogramList.details.data.mapper

import ru.x5.mrm.database.entities.PlanogramItemEntity
import ru.x5.mrm.planogramList.data.PlanogramItemResponse

object PlanogramItemResponseMapper : Function2<String, List<PlanogramItemResponse>, List<PlanogramItemEntity>> {

    override fun invoke(planogramId: String, responses: List<PlanogramItemResponse>): List<PlanogramItemEntity> {
        return responses.map { response ->
            PlanogramItemEntity(
                id = response.id,
                planogramId = planogramId,
                name = response.name,
                plu = response.plu,
                category = response.category,
                merchGroupCode = response.merchGroupCode,
                merchGroupName = response.merchGroupName,
                unit = response.unit,
                photoThumbnail = response.photo.thumbnail,
                photoFullSize = response.photo.fullSize
            )
        }
    }
}
