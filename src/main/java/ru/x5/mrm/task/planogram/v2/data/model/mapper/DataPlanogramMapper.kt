/*
 * Turns a planogram loaded with its segments, shelves, positions and attachments into the nested
 * DataPlanogram model. It walks the tree top-down: planogram, then each segment, each shelf and
 * each position. One helper maps attachments at both planogram and segment level. Every output
 * list keeps the order and size of its source list, with nothing filtered or sorted.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskPlanogramShelfWithPositions
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskPlanogramWithSegmentsAndAttachments
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskSegmentWithShelvesAndAttachments
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram.DataAttachment
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram.DataPosition
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram.DataSegment
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram.DataShelf

internal object DataPlanogramMapper : (PlanogramTaskPlanogramWithSegmentsAndAttachments) -> DataPlanogram {

	/**
	 * Id and name come from the wrapped entity. An empty segments list yields a planogram with no
	 * segments rather than an error.
	 */
	override fun invoke(data: PlanogramTaskPlanogramWithSegmentsAndAttachments): DataPlanogram =
		DataPlanogram(
			id = data.entity.id,
			name = data.entity.name,
			attachments = data.attachments.map { mapDataAttachment(it) },
			segments = data.segments.map { mapDataSegment(it) }
		)

	/**
	 * Only mimeType is renamed, to mime. The other three fields pass through unchanged.
	 */
	private fun mapDataAttachment(data: AttachmentEntity): DataAttachment =
		DataAttachment(
			id = data.id,
			name = data.name,
			url = data.url,
			mime = data.mimeType
		)

	/**
	 * The segment number is the entity id, so two segments with the same id get the same number.
	 */
	private fun mapDataSegment(data: PlanogramTaskSegmentWithShelvesAndAttachments): DataSegment =
		DataSegment(
			number = data.entity.id,
			attachments = data.attachments.map { mapDataAttachment(it) },
			shelves = data.shelves.map { mapDataShelf(it) }
		)

	/**
	 * As with segments, the shelf number is the shelf entity id.
	 */
	private fun mapDataShelf(data: PlanogramTaskPlanogramShelfWithPositions): DataShelf =
		DataShelf(
			number = data.entity.id,
			positions = data.positions.map { mapDataPosition(it) }
		)

	/**
	 * Puts each current value next to its Old counterpart. state becomes status and itemCount
	 * becomes itemsNumber. faceDepth is copied without an Old pair.
	 */
	private fun mapDataPosition(data: PlanogramTaskPlanogramPositionEntity): DataPosition =
		DataPosition(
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
