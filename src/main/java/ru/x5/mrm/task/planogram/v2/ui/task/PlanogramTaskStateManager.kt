/*
 * Keeps one PlanogramTaskUIState and rebuilds it from a PlanogramTask. update maps the task info,
 * the first comment and the planogram. While it walks the segments and shelves, it also collects
 * the positions of the shelf that matches the selected segment and shelf numbers.
 * highlightPosition changes only the highlight on top of whatever update last stored. Both
 * mutators store the new state and return it, while the string fields and
 * getMessageForCompleteTaskNeedAddPhotos supply dialog texts through resourceDelegate.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper
import ru.x5.mrm.task.planogram.v2.domain.model.Planogram
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramPosition
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTask
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogram
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramPosition
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramSegment
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramShelf
import ru.x5.mrm.task.planogram.v2.ui.model.mapper.UiPlanogramPositionMapper
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

class PlanogramTaskStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val userProvider: UserProvider
) : BaseStateManager<PlanogramTaskUIState>() {

    /**
     * Every change goes through copy, so any field a call does not set keeps its earlier value.
     */
    override var state = PlanogramTaskUIState()

    val notAllSegmentsWerePhotographed by resourceDelegate.lazyString(R.string.not_all_segments_were_photographed)
    val productNotFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val productIsOnAnotherShelfOrSegment by resourceDelegate.lazyString(R.string.product_is_on_another_shelf_or_segment)
    val scannedProductNotInList by resourceDelegate.lazyString(R.string.scanned_product_not_in_list)
    val notAllPriceTagsWillBePrinted by resourceDelegate.lazyString(R.string.not_all_price_tags_will_be_printed)
    val priceTagsForPlanogramProductsWithoutOrZeroPriceWillNotBePrinted by resourceDelegate.lazyString(R.string.price_tags_for_planogram_products_without_or_zero_price_will_not_be_printed)
    val accept by resourceDelegate.lazyString(R.string.accept)
    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(
        planogramTask: PlanogramTask,
        selectedSegmentId: Int,
        selectedShelfId: Int,
        areTherePrintablePriceTags: Boolean = false
    ): PlanogramTaskUIState {
        // With no planogram, the pair falls back to a null planogram and an empty position list,
        // so update clears both instead of keeping the previous ones.
        val planogramAndPositions =
            planogramTask.planogram?.let {
                mapPlanogramAndPositions(
                    it,
                    selectedSegmentId,
                    selectedShelfId
                )
            } ?: (null to emptyList())

        // highlightPositionId is not part of this copy, so a highlight set earlier survives an
        // update.
        state = state.copy(
            taskInfo = mapTaskInfo(planogramTask),
            planogram = planogramAndPositions.first,
            comment = planogramTask.comments.firstOrNull()?.let { mapComment(it) },
            positions = planogramAndPositions.second,
            areTherePrintablePriceTags = areTherePrintablePriceTags
        )

        return state
    }

    private fun mapTaskInfo(planogramTask: PlanogramTask): UiTaskInfo {
        return UiTaskInfo(
            id = planogramTask.id,
            type = UiTaskTypeMapper(planogramTask.type),
            name = planogramTask.name,
            description = planogramTask.fullDescription,
            state = UiTaskStateMapper(planogramTask.state),
            priority = UiTaskPriorityMapper(planogramTask.priority),
            department = UiDepartmentMapper(planogramTask.department),
            executor = UiTaskEmployeeMapper(planogramTask.executor),
            author = planogramTask.creator?.let {
                // creator is nullable, so author is null when there is no creator, while executor
                // is mapped directly.
                UiTaskEmployeeMapper(it)
            },
            createdAt = planogramTask.createdAt,
            deadLine = planogramTask.deadLine,
            instruction = planogramTask.instruction
        )
    }

    private fun mapPlanogramAndPositions(
        planogram: Planogram,
        selectedSegmentId: Int,
        selectedShelfId: Int
    ): Pair<UiPlanogram, List<UiPlanogramPosition>> {
        // Filled as a side effect inside the shelf mapping below and starts empty, so the returned
        // position list is empty when no shelf matches both selected numbers; if several matched,
        // the last one visited would win.
        var selectedShelfPositions: List<PlanogramPosition> = emptyList()

        // The positions after `to` are mapped only once this eager map over segments has finished,
        // so selectedShelfPositions is already set; segment photos are passed in reversed order.
        return UiPlanogram(
            id = planogram.id,
            name = planogram.name,
            attachments = planogram.attachments.map { mapAttachment(it) },
            segments = planogram.segments.map { segment ->
                UiPlanogramSegment(
                    number = segment.number,
                    shelfList = segment.shelfList.map { shelf ->
                        if (segment.number == selectedSegmentId && shelf.number == selectedShelfId) {
                            // Both numbers must match: with segment 2 and shelf 3 selected, shelf
                            // 3 of segment 1 adds no positions.
                            selectedShelfPositions = shelf.positions
                        }

                        // Here selected depends only on the shelf number, so shelf 3 is marked
                        // selected in every segment that has one, and only the segment flag
                        // narrows it to segment 2.
                        UiPlanogramShelf(
                            number = shelf.number,
                            selected = shelf.number == selectedShelfId
                        )
                    },
                    photos = segment.photos.reversed(),
                    selected = segment.number == selectedSegmentId
                )
            }
        ) to selectedShelfPositions.map { UiPlanogramPositionMapper(it) }
    }

    /**
     * Keeps the raw mime string as mimeType and also derives the attachment category from it with
     * AttachmentType.defineByMimeType.
     */
    fun mapAttachment(attachment: Attachment) = UiAttachmentItemData(
        attachmentId = attachment.id,
        fileName = attachment.name,
        path = attachment.path,
        url = attachment.url,
        mimeType = attachment.type,
        type = AttachmentType.defineByMimeType(attachment.type)
    )

    /**
     * Маппим комменты тут.
     */
    private fun mapComment(comment: Comment): UiCommentData {
        // isUserComment is true only when the current user's username equals the comment's
        // employeeUserName.
        return UiCommentData(
            id = comment.id,
            author = UiCommentData.Author(
                photoUrl = comment.employeePhotoUrl,
                name = comment.employeeName,
                username = comment.employeeUserName,
                firstName = comment.employeeFirstName,
                lastName = comment.employeeLastName
            ),
            date = comment.date,
            text = comment.text,
            isUserComment = userProvider.getUsername() == comment.employeeUserName
        )
    }

    /**
     * More than one number gives the plural segment label, a newline and a comma-separated list;
     * for example, [1, 4] ends in "\n1, 4". Otherwise the singular label is followed by the first
     * number, and an empty list passes null to toStringOrDummy.
     */
    fun getMessageForCompleteTaskNeedAddPhotos(segmentNumbers: List<Int>): String {
        val segmentsMessage = if (segmentNumbers.size > 1) {
            resourceDelegate.getString(R.string.for_complete_task_need_add_photos) + " " +
                    resourceDelegate.getString(R.string.for_segments).lowercase() + "\n" +
                    segmentNumbers.joinToString(", ")
        } else {
            resourceDelegate.getString(R.string.for_complete_task_need_add_photos) + " " +
                    resourceDelegate.getString(R.string.for_segment).lowercase() + " " +
                    segmentNumbers.firstOrNull().toStringOrDummy()
        }

        return segmentsMessage
    }

    /**
     * Passing null removes the highlight; all other state fields stay as they are.
     */
    fun highlightPosition(positionId: String?): PlanogramTaskUIState {
        state = state.copy(highlightPositionId = positionId)

        return state
    }
}
