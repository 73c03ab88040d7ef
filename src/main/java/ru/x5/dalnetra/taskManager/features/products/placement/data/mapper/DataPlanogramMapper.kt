/*
 * Builds the domain planogram from an API planogram response and the attachment entities read from
 * the database for it. Attachments come from those entities, not from the response, and each goes
 * through DataAttachmentMapper. Segments and their positions are copied from the response, with
 * each position going through DataPositionMapper.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.PlanogramResponse
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataSegment

object DataPlanogramMapper {
    operator fun invoke(response: PlanogramResponse, attachmentEntities: List<AttachmentEntity>): DataPlanogram {
        return DataPlanogram(
            id = response.id,
            name = response.name,
            merchCode = response.merchCode,
            updatedAt = response.updatedAt?.let {
                // Parsing is skipped when updatedAt is null, so the model's date is then null too.
                LocalDateTimeFormat.DateTimeIsoWithTimezone.parse(it)
            },
            attachments = attachmentEntities.map { entity ->
                DataAttachmentMapper(entity)
            },
            segments = response.segments.map { segmentResponse ->
                DataSegment(
                    number = segmentResponse.number,
                    positions = segmentResponse.positions.map { positionResponse ->
                        DataPositionMapper(positionResponse)
                    }
                )
            }
        )
    }
}
