/*
 * Builds a domain Planogram from a DataPlanogram in one pass, copying its top-level fields and
 * handing each attachment to AttachmentMapper and each position to PositionMapper.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Planogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Segment

object PlanogramMapper {

    operator fun invoke(data: DataPlanogram): Planogram {
        // Segments have no mapper object of their own, so each Segment is rebuilt inline below
        // from its number and its mapped positions, while attachments go through AttachmentMapper.
        return Planogram(
            id = data.id,
            name = data.name,
            merchCode = data.merchCode,
            updatedAt = data.updatedAt,
            attachments = data.attachments.map { AttachmentMapper(it) },
            segments = data.segments.map {
                // map keeps the order of segments and
                // positions as received, and an empty list stays empty.
                Segment(
                    number = it.number,
                    positions = it.positions.map { pos ->
                        PositionMapper(pos)
                    },
                )
            },
        )
    }
}
