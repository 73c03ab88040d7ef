/*
 * Converts a data-layer planogram and the task's item list into the domain Planogram, descending
 * from document to segments to shelves to positions. The same item list is passed unchanged down
 * every level so that each position can find its task item by id. Positions with no matching item
 * are left out. Document attachments are mapped in full, while segments keep only the URLs of
 * image attachments.
 */
package ru.x5.mrm.task.planogram.v2.domain.model.mapper

import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogram
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTaskItem
import ru.x5.mrm.task.planogram.v2.domain.model.Planogram
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramPosition
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramSegment
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramShelf

internal object PlanogramMapper :
    (DataPlanogram, List<DataPlanogramTaskItem>) -> Planogram {

    /**
     * Segment order follows the source list; only positions inside each shelf are reordered.
     */
    override fun invoke(
        data: DataPlanogram,
        dataItems: List<DataPlanogramTaskItem>
    ): Planogram =
        data.let { document ->
            Planogram(
                id = document.id,
                name = document.name,
                attachments = document.attachments.map(::mapAttachment),
                segments = document.segments.map { segment ->
                    mapSegment(segment, dataItems)
                }
            )
        }

    /**
     * The one source url fills both path and url, and the mime string becomes type, so the result
     * never has a path distinct from its url.
     */
    private fun mapAttachment(
        data: DataPlanogram.DataAttachment
    ): Attachment = data.let { attachment ->
        Attachment(
            id = attachment.id,
            name = attachment.name,
            path = attachment.url,
            url = attachment.url,
            type = attachment.mime
        )
    }

    private fun mapSegment(
        data: DataPlanogram.DataSegment,
        dataItems: List<DataPlanogramTaskItem>
    ): PlanogramSegment = data.let { segment ->
        PlanogramSegment(
            number = segment.number,
            photos = segment.attachments
                .filter { attachment -> attachment.mime.startsWith("image") }
                .map { attachment -> attachment.url },
            shelfList = segment.shelves.map { shelve ->
                mapShelf(shelve, dataItems)
            }
        )
    }

    private fun mapShelf(
        data: DataPlanogram.DataShelf,
        dataItems: List<DataPlanogramTaskItem>
    ): PlanogramShelf = data.let { shelve ->
        PlanogramShelf(
            number = shelve.number,
            positions = shelve.positions.mapNotNull { position ->
                mapPosition(position, dataItems)
            }.sortedBy { position -> position.newPlanogramInfo.positionNumber }
        )
    }

    private fun mapPosition(
        data: DataPlanogram.DataPosition,
        dataItems: List<DataPlanogramTaskItem>
    ): PlanogramPosition? {
        // This is a linear scan for each position, so the cost grows with positions times items.
        // With duplicate ids, the first item wins. A null return here makes mapNotNull in mapShelf
        // drop the position.
        val newTaskItem = dataItems.firstOrNull { item -> item.id == data.itemId }
            ?: return null

        return data.let { position ->
            PlanogramPosition(
                id = position.id,
                item = PlanogramTaskItemMapper(newTaskItem),
                newPlanogramInfo = PlanogramPosition.PlanogramInfo(
                    segmentNumber = position.segmentNumber,
                    shelfNumber = position.shelfNumber,
                    positionNumber = position.positionNumber,
                    merchGroupCode = position.merchGroupCode,
                    faceWidth = position.faceWidth,
                    faceHeight = position.faceHeight,
                    faceDepth = position.faceDepth,
                    itemsNumber = position.itemsNumber,
                    displayStyle = position.displayStyle
                ),
                oldPlanogramInfo = PlanogramPosition.PlanogramInfo(
                    segmentNumber = position.segmentNumberOld,
                    shelfNumber = position.shelfNumberOld,
                    positionNumber = position.positionNumberOld,
                    merchGroupCode = position.merchGroupCodeOld,
                    faceWidth = position.faceWidthOld,
                    faceHeight = position.faceHeightOld,
                    faceDepth = null,
                    itemsNumber = position.itemsNumberOld,
                    displayStyle = position.displayStyleOld
                )
            )
        }
    }
}
