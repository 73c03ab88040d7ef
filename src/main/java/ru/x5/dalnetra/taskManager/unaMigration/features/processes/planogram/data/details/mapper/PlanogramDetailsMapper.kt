/*
 * Builds the domain planogram details from the database wrapper. The wrapper holds the details
 * row, its attachments, its segments with their positions, and a flat list of items. Segments are
 * mapped one by one, and each position looks up its item by id in that shared item list. Change
 * counters and assignee name parts are regrouped from flat entity columns into nested models.
 * Nothing is filtered, so list order and size carry through at every level.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramDetailsWithItems
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramSegmentWithPositions
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramAssignee
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramChanges
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramPositionChanges
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramSegment

internal object PlanogramDetailsMapper {
    /**
     * The whole items list is passed unchanged to every segment, because positions refer to items
     * by id and do not own them.
     */
    operator fun invoke(details: PlanogramDetailsWithItems): PlanogramDetails {
        return PlanogramDetails(
            id = details.entity.id,
            planogramId = details.entity.planogramId,
            name = details.entity.name,
            attachments = details.attachments.mapAttachments(),
            taskCompletedAt = details.entity.taskCompletedAt,
            taskUpdatedAt = details.entity.taskUpdatedAt,
            segments = details.segmentEntities.mapSegments(details.items),
            changes = PlanogramChanges(
                pluInCount = details.entity.pluInCount,
                pluOutCount = details.entity.pluOutCount,
                facingInCount = details.entity.facingInCount,
                facingOutCount = details.entity.facingOutCount,
                pluMovedCount = details.entity.pluMovedCount,
                facingMovedCount = details.entity.facingMovedCount,
                pluFaceChangedCount = details.entity.pluFaceChangedCount,
                facingFaceChangedCount = details.entity.facingFaceChangedCount,
            ),
            assignee = PlanogramAssignee(
                fistName = details.entity.assigneeFirstName,
                lastName = details.entity.assigneeLastName,
                middleName = details.entity.assigneeMiddleName,
            )
        )
    }

    /**
     * Used for both planogram-level and segment-level attachments. The domain attachment's path
     * and url are both filled from the entity's url, and type comes from mimeType.
     */
    private fun List<AttachmentEntity>.mapAttachments(): List<Attachment> {
        return map {
            Attachment(
                id = it.id,
                name = it.name,
                path = it.url,
                url = it.url,
                type = it.mimeType,
            )
        }
    }

    /**
     * Each segment maps its own attachments and positions; items is only forwarded to the position
     * mapping.
     */
    private fun List<PlanogramSegmentWithPositions>.mapSegments(
        items: List<PlanogramItemEntity>,
    ): List<PlanogramSegment> {
        return map { entity ->
            PlanogramSegment(
                id = entity.entity.id,
                number = entity.entity.number,
                attachments = entity.attachments.mapAttachments(),
                positions = entity.positionEntities.mapPositions(items = items)
            )
        }
    }

    private fun List<PlanogramPositionEntity>.mapPositions(
        items: List<PlanogramItemEntity>,
    ): List<PlanogramPosition> {
        // The item lookup scans the whole items list for each position, so the cost grows with
        // positions times items. A position whose item id has no match gets a null item and does
        // not fail, and if ids repeat, the first match wins. The before/after change fields are
        // copied pair by pair into PlanogramPositionChanges.
        return map { entity ->
            PlanogramPosition(
                id = entity.id,
                number = entity.number,
                shelfNumber = entity.shelfNumber,
                faceWidth = entity.faceWidth,
                itemCount = entity.itemCount,
                stock = entity.stock,
                item = items
                    .firstOrNull { it.id == entity.item }
                    ?.mapItem(),
                changes = PlanogramPositionChanges(
                    merchGroupCodeBefore = entity.merchGroupCodeBefore,
                    merchGroupCodeAfter = entity.merchGroupCodeAfter,
                    segmentNumberBefore = entity.segmentNumberBefore,
                    segmentNumberAfter = entity.segmentNumberAfter,
                    shelfNumberBefore = entity.shelfNumberBefore,
                    shelfNumberAfter = entity.shelfNumberAfter,
                    positionNumberBefore = entity.positionNumberBefore,
                    positionNumberAfter = entity.positionNumberAfter,
                    faceCountBefore = entity.faceCountBefore,
                    faceCountAfter = entity.faceCountAfter,
                    displayStyleBefore = entity.displayStyleBefore,
                    displayStyleAfter = entity.displayStyleAfter,
                )
            )
        }
    }

    /**
     * The domain item carries only the thumbnail photo, as imagePath. Unit text that
     * ProductUnit.of returns null for falls back to ProductUnit.ST.
     */
    private fun PlanogramItemEntity.mapItem(): PlanogramItem {
        return PlanogramItem(
            name = name,
            merchGroupName = merchGroupName,
            plu = plu,
            unit = ProductUnit.of(unit) ?: ProductUnit.ST,
            imagePath = photoThumbnail,
        )
    }
}
