/*
 * Converts a stored planogram and the task's items into the domain UnaMigrationPlanogram tree.
 * invoke maps the planogram's attachments and segments. Each segment keeps only the URLs of its
 * image attachments as photos and maps its shelves. Each shelf maps its positions, drops any
 * position whose item is not found, and sorts the rest by new position number. Every position
 * carries the new and old layout side by side as two PlanogramInfo values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogram
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogram
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramSegment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramShelf

internal object PlanogramMapper {

    /**
     * dataItems is passed down through every level because only mapPosition uses it to resolve
     * each position's item.
     */
    operator fun invoke(data: DataPlanogram, dataItems: List<DataPlanogramTaskItem>): UnaMigrationPlanogram {
        return UnaMigrationPlanogram(
            id = data.id,
            name = data.name,
            attachments = data.attachments.map { mapAttachment(it) },
            segments = data.segments.map { mapSegment(it, dataItems) }
        )
    }

    private fun mapAttachment(data: DataPlanogram.DataAttachment): Attachment {
        // the url is passed twice: for the full image and for its preview
        return Attachment(
            data.id,
            data.name,
            data.url,
            data.url,
            data.mime
        )
    }

    private fun mapSegment(data: DataPlanogram.DataSegment, dataItems: List<DataPlanogramTaskItem>): UnaMigrationPlanogramSegment {
        return UnaMigrationPlanogramSegment(
            number = data.number,
            photos = data.attachments.filter { it.mime.startsWith("image") }.map { it.url },
            shelfList = data.shelves.map { mapShelf(it, dataItems) }
        )
    }

    private fun mapShelf(data: DataPlanogram.DataShelf, dataItems: List<DataPlanogramTaskItem>): UnaMigrationPlanogramShelf {
        return UnaMigrationPlanogramShelf(
            number = data.number,
            positions = data.positions
                .mapNotNull { dataPlanogramPosition -> mapPosition(dataPlanogramPosition, dataItems) }
                .sortedBy { it.newPlanogramInfo.positionNumber }
        )
    }

    /**
     * Returns null when no task item has the position's itemId, and mapShelf then leaves the
     * position out. If several items share the id, the first one is used.
     */
    private fun mapPosition(data: DataPlanogram.DataPosition, dataItems: List<DataPlanogramTaskItem>): UnaMigrationPlanogramPosition? {
        val item = dataItems.find { it.id == data.itemId } ?: return null
        return UnaMigrationPlanogramPosition(
            id = data.id,
            item = PlanogramTaskItemMapper.invoke(item),
            newPlanogramInfo = UnaMigrationPlanogramPosition.PlanogramInfo(
                segmentNumber = data.segmentNumber,
                shelfNumber = data.shelfNumber,
                positionNumber = data.positionNumber,
                merchGroupCode = data.merchGroupCode,
                faceWidth = data.faceWidth,
                faceHeight = data.faceHeight,
                faceDepth = data.faceDepth,
                itemsNumber = data.itemsNumber,
                displayStyle = data.displayStyle
            ),
            oldPlanogramInfo = UnaMigrationPlanogramPosition.PlanogramInfo(
                segmentNumber = data.segmentNumberOld,
                shelfNumber = data.shelfNumberOld,
                positionNumber = data.positionNumberOld,
                merchGroupCode = data.merchGroupCodeOld,
                faceWidth = data.faceWidthOld,
                faceHeight = data.faceHeightOld,
                faceDepth = null,
                itemsNumber = data.itemsNumberOld,
                displayStyle = data.displayStyleOld
            )
        )
    }

}
