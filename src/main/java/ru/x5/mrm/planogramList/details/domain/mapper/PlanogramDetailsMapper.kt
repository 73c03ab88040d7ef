/*
 * Converts a stored planogram wrapper into the domain model in one pass, keeping no state of its
 * own. invoke copies the top-level fields and counters, then hands attachments to mapAttachments
 * and segments to mapSegments, which calls mapPositions for each segment. mapPositions resolves
 * each position's product from the flat item list and converts it with mapItem. Lists keep their
 * input order, and empty inputs give empty lists.
 */
package ru.x5.mrm.planogramList.details.domain.mapper

import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramItemEntity
import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.database.entities.wrapper.PlanogramDetailsWithItems
import ru.x5.mrm.database.entities.wrapper.PlanogramSegmentWithPositions
import ru.x5.mrm.planogramList.details.domain.model.PlanogramAssignee
import ru.x5.mrm.planogramList.details.domain.model.PlanogramChanges
import ru.x5.mrm.planogramList.details.domain.model.PlanogramDetails
import ru.x5.mrm.planogramList.details.domain.model.PlanogramItem
import ru.x5.mrm.planogramList.details.domain.model.PlanogramPosition
import ru.x5.mrm.planogramList.details.domain.model.PlanogramPositionChanges
import ru.x5.mrm.planogramList.details.domain.model.PlanogramSegment

internal object PlanogramDetailsMapper : (PlanogramDetailsWithItems) -> PlanogramDetails {

    /**
     * with(details) lets entity, attachments, segmentEntities and items refer to the wrapper's
     * properties; the counters are grouped into PlanogramChanges as they are, without any
     * recalculation.
     */
    override fun invoke(details: PlanogramDetailsWithItems): PlanogramDetails = with(details) {
        PlanogramDetails(
            id = entity.id,
            planogramId = entity.planogramId,
            name = entity.name,
            attachments = mapAttachments(attachments),
            taskUpdatedAt = entity.taskUpdatedAt,
            taskCompletedAt = entity.taskCompletedAt,
            segments = mapSegments(segmentEntities, items),
            changes = PlanogramChanges(
                pluInCount = entity.pluInCount,
                pluOutCount = entity.pluOutCount,
                facingInCount = entity.facingInCount,
                facingOutCount = entity.facingOutCount,
                pluMovedCount = entity.pluMovedCount,
                facingMovedCount = entity.facingMovedCount,
                pluFaceChangedCount = entity.pluFaceChangedCount,
                facingFaceChangedCount = entity.facingFaceChangedCount,
            ),
            assignee = PlanogramAssignee(
                fistName = entity.assigneeFirstName,
                lastName = entity.assigneeLastName,
                middleName = entity.assigneeMiddleName,
            ),
        )
    }

    private fun mapAttachments(attachments: List<AttachmentEntity>) =
        attachments.map {
            // The entity url fills both path and url, so both fields start out equal.
            Attachment(
                id = it.id,
                name = it.name,
                path = it.url,
                url = it.url,
                type = it.mimeType,
            )
        }

    /**
     * Every segment receives the same full item list, so the product lookup in mapPositions is
     * never limited to one segment's items.
     */
    private fun mapSegments(
        segments: List<PlanogramSegmentWithPositions>,
        items: List<PlanogramItemEntity>
    ) = segments.map {
        PlanogramSegment(
            id = it.entity.id,
            number = it.entity.number,
            attachments = mapAttachments(it.attachments),
            positions = mapPositions(it.positionEntities, items),
        )
    }

    /**
     * Each position searches the whole item list for the first item whose id equals position.item,
     * so the work grows as positions times items. For example, position.item = 7 with item ids [3,
     * 7, 7] takes the first 7. With no match, item stays null rather than failing. Before and
     * after values are copied unchanged as pairs.
     */
    private fun mapPositions(
        positions: List<PlanogramPositionEntity>,
        items: List<PlanogramItemEntity>
    ) = positions.map { position ->
        PlanogramPosition(
            id = position.id,
            number = position.number,
            shelfNumber = position.shelfNumber,
            faceWidth = position.faceWidth,
            itemCount = position.itemCount,
            stock = position.stock,
            item = items.find { item -> item.id == position.item }?.let(::mapItem),
            changes = PlanogramPositionChanges(
                merchGroupCodeBefore = position.merchGroupCodeBefore,
                merchGroupCodeAfter = position.merchGroupCodeAfter,
                segmentNumberBefore = position.segmentNumberBefore,
                segmentNumberAfter = position.segmentNumberAfter,
                shelfNumberBefore = position.shelfNumberBefore,
                shelfNumberAfter = position.shelfNumberAfter,
                positionNumberBefore = position.positionNumberBefore,
                positionNumberAfter = position.positionNumberAfter,
                faceCountBefore = position.faceCountBefore,
                faceCountAfter = position.faceCountAfter,
                displayStyleBefore = position.displayStyleBefore,
                displayStyleAfter = position.displayStyleAfter,
            ),
        )
    }

    /**
     * When ProductUnit.of(item.unit) yields null, ProductUnit.ST is used instead, so unit is never
     * null; the thumbnail is used as imagePath.
     */
    private fun mapItem(item: PlanogramItemEntity) =
        PlanogramItem(
            name = item.name,
            merchGroupName = item.merchGroupName,
            plu = item.plu,
            unit = ProductUnit.of(item.unit) ?: ProductUnit.ST,
            imagePath = item.photoThumbnail,
        )
}
