/*
 * Converts a task response plus price check results into one wrapper of database entities. It
 * builds the task entity, the comment entities, the attachment wrappers for the task and its
 * comments, and one item entity per task item. Each item is enriched with the first price record
 * whose article equals its PLU.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.PromotionToPromotionDataMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskEntitiesWrapper

internal object ManualTaskEntitiesWrapperMapper {
    operator fun invoke(
        task: ManualTaskResponse,
        prices: List<PriceCheckResponse>
    ): ManualTaskEntitiesWrapper {
        // The comment mapper returns a pair, split here into comment entities and the per-comment
        // attachment wrappers.
        val (comment, commentAttachments) = ResponseToCommentEntityWithAttachmentsMapper(task.comments)
        val attachmentEntitiesWrappers = mutableListOf<AttachmentEntitiesWrapper>()
        val itemsEntities = mutableListOf<ManualTaskItemEntity>()
        val attachments = task.attachments.map {
            AttachmentEntity(
                url = it.url,
                name = it.name,
                parentId = task.id,
                mimeType = it.mimeType
            )
        }
        // The task's own wrapper is always added first, even when the attachment list is empty, so
        // it heads the list before the comment wrappers.
        attachmentEntitiesWrappers.add(AttachmentEntitiesWrapper(
            parentId = task.id,
            attachmentEntities = attachments
        ))

        attachmentEntitiesWrappers.addAll(commentAttachments)

        for (item in task.items) {
            // Only the first matching article is used, so any later duplicates are ignored. With
            // no match, the selling, regular and child card prices and stock stay null, and the
            // promo mapper receives null.
            val priceResponse = prices.firstOrNull { it.article == item.plu }

            val itemEntity = ManualTaskItemEntity(
                id = item.id,
                taskId = task.id,
                plu = item.plu,
                name = item.name,
                category = item.category,
                photoThumbnail = item.photos?.thumbnail,
                photoFullSize = item.photos?.fullSize,
                sellingPrice = priceResponse?.sellingPrice,
                stock = priceResponse?.stock,
                unit = item.unit,
                manualTaskState = item.statusManualTask,
                groupCode = item.groupCode,
                regularPrice = priceResponse?.regularPrice,
                childCardPrice = priceResponse?.childCardPrice,
                promotionData = PromotionToPromotionDataMapper(
                    PromoResponseToPromotionMapper(priceResponse?.promo)
                )
            )
            itemsEntities.add(itemEntity)
        }
        // The task entity comes from its own mapper, while items and attachments are collected
        // above in response order.
        return ManualTaskEntitiesWrapper(
            taskEntity = ManualTaskResponseToManualTaskEntityMapper(task),
            commentEntities = comment,
            attachmentEntityWrappers = attachmentEntitiesWrappers,
            taskItemEntities = itemsEntities
        )
    }
}
