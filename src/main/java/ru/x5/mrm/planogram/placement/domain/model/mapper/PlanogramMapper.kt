/*
 * Converts a data-layer planogram into the domain model, sending attachments and positions through
 * their mapper objects and rebuilding each segment inline.
 */
package ru.x5.mrm.planogram.placement.domain.model.mapper

import ru.x5.mrm.planogram.placement.data.model.DataPlanogram
import ru.x5.mrm.planogram.placement.domain.model.Planogram
import ru.x5.mrm.planogram.placement.domain.model.Segment

internal object PlanogramMapper : (DataPlanogram) -> Planogram {
    override fun invoke(data: DataPlanogram): Planogram = with(data) {
        Planogram(
            id = id,
            name = name,
            merchCode = merchCode,
            updatedAt = updatedAt,
            attachments = attachments.map(AttachmentMapper),
            segments = segments.map {
                // Segments keep their number and list order; only their positions are converted,
                // one PositionMapper call per position.
                Segment(
                    number = it.number,
                    positions = it.positions.map(PositionMapper),
                )
            }
        )
    }
}
