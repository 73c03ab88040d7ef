/*
 * Converts a stored planogram tree, which goes from planogram to segments to shelves to positions,
 * into the nested DataPlanogram model. invoke walks down the tree, with each private method
 * mapping one level and calling the one below it. Only the planogram and segment levels have
 * attachments, and both use the same attachment mapping. Every list keeps the order the wrappers
 * give it, and an empty list at any level maps to an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskPlanogramShelfWithPositions
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskPlanogramWithSegmentsAndAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskSegmentWithShelvesAndAttachments
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogram

object DataPlanogramMapper {

    operator fun invoke(data: PlanogramTaskPlanogramWithSegmentsAndAttachments) = DataPlanogram(
        id = data.entity.id,
        name = data.entity.name,
        attachments = data.attachments.map { mapDataAttachment(it) },
        segments = data.segments.map { mapDataSegment(it) }
    )

    /**
     * mimeType is renamed to mime, and the other fields are copied unchanged.
     */
    private fun mapDataAttachment(data: AttachmentEntity) = DataPlanogram.DataAttachment(
        id = data.id,
        name = data.name,
        url = data.url,
        mime = data.mimeType
    )

    /**
     * A segment's number is taken from its entity id, not from a separate number field, so
     * renumbering segments means changing their ids.
     */
    private fun mapDataSegment(data: PlanogramTaskSegmentWithShelvesAndAttachments) = DataPlanogram.DataSegment(
        number = data.entity.id,
        attachments = data.attachments.map { mapDataAttachment(it) },
        shelves = data.shelves.map { mapDataShelf(it) }
    )

    /**
     * A shelf also takes its number from its entity id. Each of its positions is mapped on its
     * own, and faceDepth is the only position value carried without an old counterpart.
     */
    private fun mapDataShelf(data: PlanogramTaskPlanogramShelfWithPositions) = DataPlanogram.DataShelf(
        number = data.entity.id,
        positions = data.positions.map { mapDataPosition(it) }
    )

    /**
     * Current values and their *Old counterparts are both carried over, so callers can compare
     * them.
     */
    private fun mapDataPosition(data: PlanogramTaskPlanogramPositionEntity) = DataPlanogram.DataPosition(
        id = data.id,
        itemId = data.itemId,
        status = data.state,
        segmentNumber = data.segmentId,
        segmentNumberOld = data.segmentIdOld,
        shelfNumber = data.shelfId,
        shelfNumberOld = data.shelfIdOld,
        positionNumber = data.number,
        positionNumberOld = data.numberOld,
        merchGroupCode = data.merchGroupCode,
        merchGroupCodeOld = data.merchGroupCodeOld,
        faceWidth = data.faceWidth,
        faceWidthOld = data.faceWidthOld,
        faceHeight = data.faceHeight,
        faceHeightOld = data.faceHeightOld,
        faceDepth = data.faceDepth,
        itemsNumber = data.itemCount,
        itemsNumberOld = data.itemCountOld,
        displayStyle = data.displayStyle,
        displayStyleOld = data.displayStyleOld
    )
}
