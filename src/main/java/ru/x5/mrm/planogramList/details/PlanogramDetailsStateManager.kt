/*
 * Turns loaded planogram details and a selected segment partition into the screen's UI state, and
 * formats localized strings through the resource delegate. Both update paths share the single
 * state value: update fills the header, name and segment options, and updateItems fills the item
 * list and shelf selection. Each copies the current state and stores the result back. Callers
 * therefore run update first and updateItems after it, so the header fields survive the item
 * update.
 */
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

    /**
     * Starts empty and is replaced by every update or updateItems call, which also return the new
     * value.
     */
    override var state = PlanogramDetailsUIState()

    /**
     * Rebuilds the header data from details and keeps the current items and selections.
     * isCompleted is true only when taskCompletedAt is set. photos flattens the attachment URLs of
     * all segments in segment order, so segments with [a, b] and [c] give [a, b, c].
     */
    fun update(details: PlanogramDetails) = state
        .copy(
            planogramNumber = details.planogramId.toString(),
            planogramName = details.name,
            headerData = PlanogramHeaderData(
                isCompleted = details.taskCompletedAt != null,
                assignee = makeLasNameWithInitials(
                    firstName = details.assignee.fistName,
                    lastName = details.assignee.lastName,
                    middleName = details.assignee.middleName
                ),
                attachments = details.attachments.map { attachment ->
                    UiAttachmentItemData(
                        attachmentId = attachment.id,
                        fileName = attachment.name,
                        path = attachment.path,
                        url = attachment.url,
                        mimeType = attachment.type,
                        type = AttachmentType.defineByMimeType(attachment.type)
                    )
                },
                photos = details
                    .segments
                    .map { it.attachments }
                    .flatMap { attachments -> attachments.map { attachment -> attachment.url } }
            ),
            segmentDropdownOptions = createSegmentDropdownOptions(details)
        )
        .also { state = it }

    /**
     * Replaces the items with the segment's positions and records both selected indexes; every
     * other field comes from the previous state.
     */
    fun updateItems(segment: PlanogramSegmentPartition) = state
        .copy(
            items = mapToItems(segment.positions),
            selectedSegmentIndex = segment.index,
            selectedShelfIndex = segment.shelfIndex,
            shelfDropdownOptions = createShelfDropdownOptions(segment)
        )
        .also { state = it }

    /**
     * Only formats the snackbar text; it does not change state.
     */
    fun getAttachmentPrintedMessage(fileName: String, printerName: String) = resourceDelegate.getString(
        R.string.attachment_print_message,
        fileName,
        printerName,
    )

    /**
     * Makes one label per shelf number, in the partition's order, so a dropdown index matches the
     * shelf index passed back on selection.
     */
    private fun createShelfDropdownOptions(selectedSegment: PlanogramSegmentPartition) = selectedSegment.shelfNumbers
        .map {
            resourceDelegate.getString(
                R.string.shelf_number_value,
                it
            )
        }

    /**
     * Makes one label per segment, in the order of details.segments, so dropdown index i selects
     * segment index i.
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
                merchGroupName = positionItem.merchGroupName,
                plu = positionItem.plu,
                imagePath = positionItem.imagePath,
                inStock = getStockString(position.stock, positionItem.unit) { resourceId ->
                    resourceDelegate.getString(resourceId)
                },
                positionNumber = position.number,
                faceWidth = position.faceWidth,
                itemCount = position.itemCount,
            )
        }
    }
}
