/*
 * Turns a stored planogram task and its related rows into the domain Task. The invoke operator
 * copies the task fields and builds the segment tree. Each segment's shelves are built from their
 * positions matched against the task's items, then sorted by new position number. Local items the
 * user proposed are then spliced in. Checked flags roll up from item states to shelves and then to
 * segments. The lite flag overrides each stored position state with a done state.
 */
package ru.x5.mrm.task.planogram.domain

import ru.x5.mrm.comments.domain.CommentsMapper
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPlanogramState
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.wrapper.NewPlanogramItemWithCategoryAndInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramLocalItemWithInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramPlanogramWithSegmentsAndAttachments
import ru.x5.mrm.database.entities.wrapper.NewPlanogramSegmentWithShelvesAndAttachments
import ru.x5.mrm.database.entities.wrapper.NewPlanogramTaskWithItemsAndComments
import ru.x5.mrm.task.planogram.domain.model.PlanogramData
import ru.x5.mrm.task.planogram.domain.model.PlanogramInfo
import ru.x5.mrm.task.planogram.domain.model.Segment
import ru.x5.mrm.task.planogram.domain.model.Shelf
import ru.x5.mrm.task.planogram.domain.model.Task
import ru.x5.mrm.task.planogram.domain.model.TaskItem

/**
 * Declared as a two-argument function type, so callers can invoke it like a function or pass it
 * where a mapper lambda is expected.
 */
object TaskMapper : (NewPlanogramTaskWithItemsAndComments, Boolean) -> Task {

    /**
     * A null comment list becomes empty before mapping; every other field is read straight from
     * the joined entities.
     */
    override fun invoke(taskWithComments: NewPlanogramTaskWithItemsAndComments, isLiteVersionActive: Boolean): Task {
        return Task(
            taskId = taskWithComments.newPlanogramEntity.id,
            deadLine = taskWithComments.newPlanogramEntity.deadline,
            priority = Priority.of(taskWithComments.newPlanogramEntity.priority),
            name = taskWithComments.newPlanogramEntity.name,
            shortDescription = taskWithComments.newPlanogramEntity.shortDescription,
            fullDescription = taskWithComments.newPlanogramEntity.fullDescription,
            state = StateType.of(taskWithComments.newPlanogramEntity.state),
            departmentId = taskWithComments.newPlanogramEntity.departmentId,
            instruction = taskWithComments.newPlanogramEntity.instruction,
            assignedTo = mapAssignedTo(taskWithComments.employee),
            planogramInfo = mapPlanogramInfo(taskWithComments.planogram),
            segments = mapSegments(taskWithComments.planogram.segments, taskWithComments.items, taskWithComments.localItems, isLiteVersionActive),
            comments = CommentsMapper(taskWithComments.comments.orEmpty())
        )
    }

    private fun mapPlanogramInfo(planogram: NewPlanogramPlanogramWithSegmentsAndAttachments): PlanogramInfo =
        PlanogramInfo(planogram.entity.id, planogram.entity.name, mapAttachments(planogram.attachments))

    private fun mapAttachments(attachments: List<AttachmentEntity>) =
        attachments.map { Attachment(id = it.id, name = it.name, path = it.url, url = it.url, type = it.mimeType) }

    private fun mapSegments(
        segments: List<NewPlanogramSegmentWithShelvesAndAttachments>,
        items: List<NewPlanogramItemWithCategoryAndInfo>,
        localItems: List<NewPlanogramLocalItemWithInfo>,
        isLiteVersionActive: Boolean
    ): List<Segment> =
        segments.map { segment ->
            val segmentNumber = segment.entity.id
            // Segment and shelf entity ids double as the segment and shelf numbers written into
            // each item's new planogram location.
            val mappedShelves = segment.shelves.map { shelf ->
                val shelfNumber = shelf.entity.id
                val shelfItems =
                    mapTaskItems(segmentNumber, shelfNumber, shelf.positions, items, isLiteVersionActive).sortedBy { it.newPlanogram.positionNumber }
                // Computed before local items are added, so their null states never uncheck a
                // shelf; a shelf with no matched items counts as checked.
                val isShelfChecked = isShelfChecked(shelfItems)
                Shelf(shelfNumber, addLocalItems(shelfItems, segmentNumber, shelfNumber, localItems), isShelfChecked)
            }.sortedBy { it.id }
            val isAllShelvesChecked = isAllShelvesChecked(mappedShelves)
            val attachments = mapAttachments(segment.attachments)
            // Only attachments whose MIME type starts with "image" count as segment photos, and
            // only their URLs are kept.
            val mappedAttachments = attachments
                .filter { it.type.startsWith("image") }
                .map { it.url }

            // Photos are exposed only once every shelf is checked, and the last flag needs at
            // least one image. For example, two checked shelves and no image attachments give an
            // empty photo list with the flag false.
            Segment(segmentNumber, mappedShelves, photos = if (isAllShelvesChecked) mappedAttachments else null, isAllShelvesChecked && mappedAttachments.isNotEmpty())
        }.sortedBy { it.id }

    private fun mapTaskItems(
        segmentNumber: Int,
        shelfNumber: Int,
        positions: List<NewPlanogramPositionEntity>,
        items: List<NewPlanogramItemWithCategoryAndInfo>,
        isLiteVersionActive: Boolean
    ): List<TaskItem> =
        positions.mapNotNull { position ->
            val item = items.find { it.entity.id == position.itemId } ?: return@mapNotNull null
            TaskItem(
                id = item.entity.id,
                positionId = position.id,
                name = item.entity.name,
                plu = item.entity.plu,
                merchGroupName = item.entity.merchGroupName,
                categoryName = item.category.name,
                photos = Photos(thumbnail = item.entity.photoThumbnail, fullSize = item.entity.photoFullSize),
                unit = ProductUnit.of(item.entity.unit) ?: ProductUnit.ST,
                stock = item.additionalInfo?.stock,
                planogramState = if (isLiteVersionActive) {
                    // In lite mode the stored position state is ignored, so every matched item
                    // counts as done and its shelf is checked.
                    TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE
                } else TaskItemPlanogramState.of(position.state),
                oldPlanogram = mapOldPlanogram(item.additionalInfo),
                newPlanogram = mapNewPlanogram(position, segmentNumber, shelfNumber)
            )
        }

    /**
     * Any of these four states marks an item as handled. A null or other state leaves the shelf
     * unchecked.
     */
    private fun isShelfChecked(shelfItems: List<TaskItem>): Boolean =
        shelfItems.all {
            it.planogramState == TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE ||
                it.planogramState == TaskItemPlanogramState.LABEL_PRICE_TAG_DONE ||
                it.planogramState == TaskItemPlanogramState.ZERO_PRICE ||
                it.planogramState == TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL
        }

    private fun isAllShelvesChecked(shelfList: List<Shelf>): Boolean =
        shelfList.all { it.isChecked }


    private fun mapAssignedTo(employee: EmployeeEntity) =
        AssignedTo(
            employee.id,
            employee.account,
            employee.photoUrl,
            employee.firstName,
            employee.lastName,
            employee.middleName
        )

    /**
     * A missing info row still yields a PlanogramData, with every old location field null.
     */
    private fun mapOldPlanogram(additionalInfo: NewPlanogramItemAdditionalInfoEntity?) =
        PlanogramData(
            merchGroup = additionalInfo?.merchGroupNameOld,
            segmentNumber = additionalInfo?.segmentNumberOld,
            shelfNumber = additionalInfo?.shelfNumberOld,
            positionNumber = additionalInfo?.positionNumberOld,
            faceWidth = additionalInfo?.faceWidthOld,
            faceHeight = additionalInfo?.faceHeightOld,
            itemsCount = additionalInfo?.itemCountOld,
            displayStyle = additionalInfo?.displayStyleOld
        )

    /**
     * The new location comes from the position row, except for segment and shelf, which are passed
     * in from the enclosing loop.
     */
    private fun mapNewPlanogram(position: NewPlanogramPositionEntity, segmentNumber: Int, shelfNumber: Int) =
        PlanogramData(
            merchGroup = position.merchGroupCode,
            segmentNumber = segmentNumber,
            shelfNumber = shelfNumber,
            positionNumber = position.number,
            faceWidth = position.faceWidth,
            faceHeight = position.faceHeight,
            itemsCount = position.itemCount,
            displayStyle = position.displayStyle
        )

    /**
     * Receives the task's full local item list for every shelf and decides per group which items
     * belong on this shelf.
     */
    private fun addLocalItems(
        items: List<TaskItem>,
        segmentNumber: Int?,
        shelfNumber: Int?,
        localItems: List<NewPlanogramLocalItemWithInfo>
    ): List<TaskItem> {
        // With no local items, the original list is returned without copying.
        if (localItems.isEmpty()) return items

        val newList = items.toMutableList()

        // элементы, которые пользователь предложил поставить после определенной позиции
        val groups = localItems.groupBy { it.entity.previousPositionId }
        // groupBy keeps keys in the order they first appear, so groups are inserted in that order.
        for ((previousPositionId, groupItems) in groups) {
            when (previousPositionId) {
                null -> {
                    // Items with no anchor position are kept only if their segment and shelf equal
                    // this shelf's numbers, and they go to the front of the list.
                    val filteredItems = groupItems.filter { it.entity.segment == segmentNumber && it.entity.shelf == shelfNumber }
                    if (filteredItems.isNotEmpty()) newList.addAll(0, filteredItems.map { item -> mapLocalItem(item) })
                }
                else -> {
                    // Anchored items are not filtered by segment or shelf. They land wherever
                    // their anchor position is found, so a group whose anchor is on another shelf
                    // is skipped here. For example, with positions A, B, C and a group of two
                    // items anchored to B, the list becomes A, B, L1, L2, C.
                    val index = newList.indexOfFirst { it.positionId == previousPositionId }
                    if (index != -1) newList.addAll(index + 1, groupItems.map { item -> mapLocalItem(item) })
                }
            }
        }

        return newList
    }

    /**
     * Local items carry no position id, no planogram state and an empty new location. They keep
     * only the old location from their info row.
     */
    private fun mapLocalItem(localItem: NewPlanogramLocalItemWithInfo) =
        TaskItem(
            id = localItem.entity.id,
            positionId = null,
            name = localItem.entity.name,
            plu = localItem.entity.plu,
            merchGroupName = null,
            categoryName = localItem.entity.categoryName,
            photos = Photos(localItem.entity.photoThumbnail, localItem.entity.photoFullSize),
            unit = ProductUnit.of(localItem.entity.unit) ?: ProductUnit.ST,
            stock = localItem.additionalInfo?.stock,
            planogramState = null,
            oldPlanogram = mapOldPlanogram(localItem.additionalInfo),
            newPlanogram = PlanogramData()
        )
}
