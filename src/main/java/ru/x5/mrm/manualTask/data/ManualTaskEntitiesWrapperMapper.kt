/*
 * Turns a manual task API response and a list of price-check responses into the entity bundle that
 * the repository saves. Task and comment attachments are gathered into one list, and each task
 * item is joined with the first price response whose article equals its PLU. Price fields stay
 * null when the price list is empty or has no match.
 */
package ru.x5.mrm.manualTask.data

import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.ManualTaskEntity
import ru.x5.mrm.database.entities.ManualTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper
import ru.x5.mrm.manualTask.data.api.ManualTaskResponse

object ManualTaskEntitiesWrapperMapper : Function2<ManualTaskResponse, List<PriceCheckResponse>, ManualTaskEntitiesWrapper> {

    /**
     * Prices are matched to items only inside this call, so passing an empty list gives items with
     * no selling, regular or child-card price and no stock.
     */
    override operator fun invoke(task: ManualTaskResponse, prices: List<PriceCheckResponse>): ManualTaskEntitiesWrapper {

        // The comment mapper returns a pair: the comment entities first and the attachment groups
        // of those comments second.
        val taskCommentsWithAttachments = ResponseToCommentEntityWithAttachmentsMapper(task.comments)
        val attachmentEntityWrappers = arrayListOf<AttachmentEntitiesWrapper>()
        val taskItemEntities = arrayListOf<ManualTaskItemEntity>()

        // The task's own attachments go in first as a single group keyed by the task id, even when
        // the task has no attachments.
        attachmentEntityWrappers.add(
            AttachmentEntitiesWrapper(
                task.id,
                task.attachments.map { attachment ->
                    AttachmentEntity(
                        parentId = task.id,
                        name = attachment.name,
                        mimeType = attachment.mimeType,
                        url = attachment.url
                    )
                }
            )
        )

        // Comment attachment groups follow the task group in the same list, so the attachment DAO
        // gets every group in one call.
        attachmentEntityWrappers.addAll(taskCommentsWithAttachments.second)

        task.items.forEach { itemResponse ->
            val priceResponse = prices.find { priceResponse -> priceResponse.article == itemResponse.plu }
            taskItemEntities.add(
                ManualTaskItemEntity(
                    id = itemResponse.id,
                    taskId = task.id,
                    plu = itemResponse.plu,
                    name = itemResponse.name,
                    category = itemResponse.category,
                    photoThumbnail = itemResponse.photos?.thumbnail,
                    photoFullSize = itemResponse.photos?.fullSize,
                    sellingPrice = priceResponse?.sellingPrice,
                    stock = priceResponse?.stock,
                    unit = itemResponse.unit,
                    manualTaskState = itemResponse.statusManualTask,
                    groupCode = itemResponse.groupCode,
                    regularPrice = priceResponse?.regularPrice,
                    childCardPrice = priceResponse?.childCardPrice,
                    promotionData = PromotionToPromotionDataMapper(
                        PromoResponseToPromotionMapper(priceResponse?.promo)
                    )
                )
            )
        }

        return ManualTaskEntitiesWrapper(
            mapToManualTaskEntity(task),
            taskCommentsWithAttachments.first,
            attachmentEntityWrappers,
            taskItemEntities
        )
    }

    /**
     * All three timestamps are parsed with the same microsecond, zone-suffixed pattern. The state
     * is upper-cased, and a missing auto-close flag becomes false.
     */
    private fun mapToManualTaskEntity(response: ManualTaskResponse) =
        ManualTaskEntity(
            id = response.id,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            createdAt = response.createdAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            updatedAt = response.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.toDefaultUpperCase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            name = response.name,
            isAttachmentRequired = response.isAttachmentRequired,
            isCommentaryRequired = response.isCommentaryRequired,
            isReviewRequired = response.isReviewRequired,
            assignedTo = response.assignedTo,
            isAutoCloseable = response.isAutoCloseable ?: false
        )
}
