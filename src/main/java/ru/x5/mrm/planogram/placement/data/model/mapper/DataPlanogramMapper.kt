/*
 * Builds a DataPlanogram from a PlanogramResponse plus attachment entities passed in separately.
 * Attachments go through DataAttachmentMapper, and positions go through DataPositionMapper.
 */
package ru.x5.mrm.planogram.placement.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.planogram.placement.data.api.response.PlanogramResponse
import ru.x5.mrm.planogram.placement.data.model.DataPlanogram
import ru.x5.mrm.planogram.placement.data.model.DataSegment

internal object DataPlanogramMapper : (
        PlanogramResponse, List<AttachmentEntity>
) -> DataPlanogram {

    override fun invoke(
        response: PlanogramResponse,
        attachmentEntities: List<AttachmentEntity>
    ) = DataPlanogram(
        id = response.id,
        name = response.name,
        merchCode = response.merchCode,
        updatedAt = response.updatedAt?.let {
            // A null updatedAt stays null. A present one is parsed with the pattern that has
            // fractional seconds and a zone.
            parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
        },
        attachments = attachmentEntities.map(DataAttachmentMapper::invoke),
        segments = response.segments.map {
            DataSegment(
                number = it.number,
                positions = it.positions.map(DataPositionMapper::invoke)
            )
        }
    )
}
