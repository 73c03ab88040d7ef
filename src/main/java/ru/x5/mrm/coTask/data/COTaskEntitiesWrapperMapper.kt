/*
 * Builds a COTaskEntitiesWrapper from a task response and a list of price check responses. invoke
 * maps the task's comments first and then collects the task-level attachments. It then walks the
 * items once, matching each item's plu to a price's article for price data and gathering each
 * item's comments and attachments. mapToCOTaskEntity converts the task's own fields. Every list is
 * created fresh inside each call, so the object keeps no state between calls.
 */
package ru.x5.mrm.coTask.data

import kotlin.jvm.functions.Function2
import ru.x5.mrm.comments.data.ProductResponseToCommentEntityWrapperMapper
import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.comments.data.model.ItemCommentEntityWrapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper

/**
 * Because it is a Function2, the object is called directly as COTaskEntitiesWrapperMapper(task,
 * prices).
 */
internal object COTaskEntitiesWrapperMapper :
    Function2<COTaskResponse, List<PriceCheckResponse>, COTaskEntitiesWrapper> {

    override fun invoke(
        task: COTaskResponse,
        prices: List<PriceCheckResponse>
    ): COTaskEntitiesWrapper {
        // The pair's first part becomes taskCommentEntities, and its second part is appended to
        // the task attachment wrappers. Null comments are treated as an empty list.
        val taskCommentsWithAttachments =
            ResponseToCommentEntityWithAttachmentsMapper(task.comments.orEmpty())
        val attachments = ArrayList<AttachmentEntitiesWrapper>()
        val itemAttachments = ArrayList<AttachmentEntitiesWrapper>()
        val itemComments = ArrayList<ItemCommentEntityWrapper>()
        val items = ArrayList<COTaskItemEntity>()
        // The task's own attachments always go in first, under the task id, even when the response
        // has none; in that case this wrapper holds an empty list.
        attachments.add(
            AttachmentEntitiesWrapper(
                task.id,
                task.attachments?.map { AttachmentEntity(url = it.url, name = it.name, mimeType = it.mimeType, parentId = task.id) }
                    .orEmpty()
            )
        )
        attachments.addAll(taskCommentsWithAttachments.second)
        task.items.forEach {
            // Takes the first price whose article equals the item's plu, so later duplicates are
            // ignored. With no match, every price-derived field below is null.
            val price = prices.firstOrNull { p -> p.article == it.plu }
            items.add(
                COTaskItemEntity(
                    id = it.id,
                    taskId = task.id,
                    plu = it.plu,
                    name = it.name,
                    category = it.category,
                    photoThumbnail = it.photos?.thumbnail,
                    photoFullSize = it.photos?.fullSize,
                    sellingPrice = price?.sellingPrice,
                    stock = price?.stock,
                    unit = it.unit,
                    manualTaskState = it.statusManualTask,
                    groupCode = it.groupCode,
                    regularPrice = price?.regularPrice,
                    promotionData = PromotionToPromotionDataMapper(PromoResponseToPromotionMapper(price?.promo)),
                    childCardPrice = price?.childCardPrice
                )
            )
            // Item comments are keyed to the item id. Their comment wrappers and attachment
            // wrappers go to separate lists, unlike task-level comments, whose attachments join
            // the task attachment list.
            val itemCommentsWithAttachments = ProductResponseToCommentEntityWrapperMapper(
                parentId = it.id,
                responses = it.comments
            )
            itemComments.addAll(itemCommentsWithAttachments.first)
            itemAttachments.addAll(itemCommentsWithAttachments.second)
        }

        return COTaskEntitiesWrapper(
            taskEntity = mapToCOTaskEntity(task),
            taskCommentEntities = taskCommentsWithAttachments.first,
            attachmentEntityWrappers = attachments,
            taskItemEntities = items,
            itemCommentEntityWrappers = itemComments,
            itemAttachmentEntityWrappers = itemAttachments
        )
    }

    /**
     * All timestamps use one pattern, and state goes through toDefaultUpperCase. Null requirement
     * flags become false and a null attachment minimum becomes 0, while the positional commentary
     * and item scanning flags are copied unchanged.
     */
    private fun mapToCOTaskEntity(response: COTaskResponse): COTaskEntity {
        return COTaskEntity(
            id = response.id,
            name = response.name,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            createdAt = parse(
                response.createdAt,
                DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            updatedAt = parse(
                response.updatedAt,
                DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            deadline = parse(
                response.deadline,
                DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.toDefaultUpperCase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            isAttachmentRequired = response.isAttachmentRequired ?: false,
            attachmentsMinCount = response.attachmentsMinCount ?: 0,
            isCommentaryRequired = response.isCommentaryRequired ?: false,
            isPositionalCommentaryRequired = response.isPositionalCommentaryRequired,
            isItemScanningRequired = response.isItemScanningRequired,
            assignedTo = response.assignedTo
        )
    }
}
