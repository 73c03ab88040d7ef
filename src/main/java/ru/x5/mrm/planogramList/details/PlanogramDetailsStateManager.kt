package ru.x5.mrm.planogramList.details

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.planogramList.details.component.PlanogramHeaderData
import ru.x5.mrm.planogramList.details.component.PlanogramItemData
import ru.x5.mrm.planogramList.details.domain.model.PlanogramDetails
import ru.x5.mrm.planogramList.details.domain.model.PlanogramPosition
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIState
import ru.x5.mrm.planogramList.details.model.PlanogramSegmentPartition
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanogramDetailsStateManager(private val resourceDelegate: ResourceDelegate) : BaseStateManager<PlanogramDetailsUIState>() {

    override var state = PlanogramDetailsUIState()

    /**
     * Replaces the header, name, id and segment options, but keeps items and selected indexes from
     * the current state. The result is stored as the new state and also returned. Photos are the
     * attachment URLs of all segments flattened in segment order. With no segments the list is
     * empty.
     */
    fun update(details: PlanogramDetails) = state
        .copy(
            planogramId = details.planogramId.toString(),
            name = details.name,
            header = PlanogramHeaderData(
                isCompleted = details.taskCompletedAt != null,
                assignee = makeLasNameWithInitials(
                    firstName = details.assignee.fistName,
                    lastName = details.assignee.lastName,
                    middleName = details.assignee.middleName
                ),
                attachments = details.attachments.map { attachment ->
                    UiAttachmentItemData(
                        id = attachment.id,
                        name = attachment.name,
                        sizeInFormatString = "",
                        description = "",
                        type = attachment.type,
                        attachmentType = AttachmentType.defineByMimeType(attachment.type)
                    )
                },
                photos = details
                    .segments
                    .map { it.attachments }
                    .flatMap { attachments -> attachments.map { attachment -> attachment.url } }
            ),
            segmentOptions = createSegmentDropdownOptions(details)
        )
        .also { state = it }

    /**
     * Touches only items and the segment/shelf selection, so header data set by update survives.
     * It copies the latest state, so the result depends on call order.
     */
    fun updateItems(segment: PlanogramSegmentPartition) = state
        .copy(
            items = mapToItems(segment.positions),
            segmentIndex = segment.index,
            shelfIndex = segment.shelfIndex,
            shelfOptions = createShelfDropdownOptions(segment)
        )
        .also { state = it }

    fun getAttachmentPrintedMessage(fileName: String, printerName: String) = resourceDelegate.getString(
        R.string.attachment_print_message,
        fileName,
        printerName,
    )

    /**
     * One label per shelf number, in the same order, so a dropdown position maps back to the same
     * index in shelfNumbers.
     */
    private fun createShelfDropdownOptions(selectedSegment: PlanogramSegmentPartition) = selectedSegment.shelfNumbers
        .map {
            resourceDelegate.getString(
                R.string.shelf_number_value,
                it
            )
        }

    /**
     * One label per segment, in segment order, so a dropdown position is the segment's index in
     * details.segments.
     */
    private fun createSegmentDropdownOptions(details: PlanogramDetails) = details.segments
        .map {
            resourceDelegate.getString(
                R.string.segment_number_value,
                it.number
            )
        }

    // Positions without a product are skipped
    private fun mapToItems(items: List<PlanogramPosition>) = items.mapNotNull { position ->
        position.item?.let { positionItem ->
            PlanogramItemData(
                id = position.id,
                name = positionItem.name,
                group = positionItem.merchGroupName,
                plu = positionItem.plu,
                imagePath = positionItem.imagePath,
                stock = getStockString(position.stock, positionItem.unit) { resourceId ->
                    resourceDelegate.getString(resourceId)
                },
                number = position.number,
                faceWidth = position.faceWidth,
                count = position.itemCount,
            )
        }
    }
}
