/*
 * Converts a fetched CO task response and a list of price checks into one wrapper of database
 * entities. The invoke operator splits task comments through a comment mapper and builds the task
 * attachment wrappers. It then walks each item to build an item entity with pricing matched by
 * PLU, and collects that item's comments and attachments. mapToCOTaskEntity converts the task
 * header itself. Nothing persists between calls, since every list is local to invoke.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper

import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoDataMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ProductResponseToCommentEntityWrapperMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.ItemCommentEntityWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.COTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.model.COTaskEntitiesWrapper

object COTaskEntitiesWrapperMapper {

    /**
     * Prices are matched where article equals the item's plu, and the first match wins. An item
     * with no matching price keeps null sellingPrice, stock, regularPrice, promotionData and
     * childCardPrice.
     */
    operator fun invoke(task: COTaskResponse, prices: List<PriceCheckResponse>): COTaskEntitiesWrapper {
        // A null comments list is treated as empty, and the mapper returns the comments and their
        // attachment wrappers as a destructured pair.
        val (taskComments, taskAttachmentsWrappers) =
            ResponseToCommentEntityWithAttachmentsMapper(task.comments ?: emptyList())

        // The task's own attachments wrapper is added first, then the wrappers from task comments,
        // so this list holds at least one wrapper even when the task has no attachments.
        val taskAttachments: MutableList<AttachmentEntitiesWrapper> = mutableListOf()
        val itemAttachments: MutableList<AttachmentEntitiesWrapper> = mutableListOf()
        val itemComments: MutableList<ItemCommentEntityWrapper> = mutableListOf()
        val itemsList: MutableList<COTaskItemEntity> = mutableListOf()

        // task attachments parsing
        taskAttachments.add(
            AttachmentEntitiesWrapper(
                parentId = task.id,
                attachmentEntities = task.attachments?.map {
                    // Each attachment's parentId is the task id, matching the parentId of the
                    // enclosing wrapper.
                    AttachmentEntity(
                        url = it.url,
                        name = it.name,
                        parentId = task.id,
                        mimeType = it.mimeType,
                    )
                } ?: emptyList(),
            )
        )


        // building global attachments wrappers list
        taskAttachments.addAll(taskAttachmentsWrappers)

        // building items list
        for (item in task.items) {
            // pricing info
            val priceInfo = prices.find { it.article == item.plu }

            // A present promo passes through two mappers, first response to promotion and then
            // promotion to stored promo data.
            itemsList.add(
                COTaskItemEntity(
                    id = item.id,
                    taskId = task.id,
                    plu = item.plu,
                    name = item.name,
                    category = item.category,
                    photoThumbnail = item.photos?.thumbnail,
                    photoFullSize = item.photos?.fullSize,
                    sellingPrice = priceInfo?.sellingPrice,
                    stock = priceInfo?.stock,
                    unit = item.unit,
                    manualTaskState = item.statusManualTask,
                    groupCode = item.groupCode,
                    regularPrice = priceInfo?.regularPrice,
                    promotionData = priceInfo?.promo?.let { promo ->
                        PromoDataMapper(PromoResponseToPromotionMapper(promo))
                    },
                    childCardPrice = priceInfo?.childCardPrice
                )
            )

            // items comments with attachments
            ProductResponseToCommentEntityWrapperMapper(item.id, item.comments).let { (comments, attachments) ->
                itemComments.addAll(comments)
                // Comments and attachments from every item build up in flat lists, linked to their
                // item through the item id passed to the mapper.
                itemAttachments.addAll(attachments)
            }
        }

        return COTaskEntitiesWrapper(
            taskEntity = mapToCOTaskEntity(task),
            taskCommentEntities = taskComments,
            attachmentEntityWrappers = taskAttachments,
            taskItemEntities = itemsList,
            itemCommentEntityWrappers = itemComments,
            itemAttachmentEntityWrappers = itemAttachments,
        )
    }

    /**
     * createdAt, updatedAt and deadline are parsed as ISO date-times with an offset, then turned
     * into local date-times built from the written fields, so the offset is dropped. A malformed
     * string makes parse throw, which aborts the whole mapping. state is uppercased, null required
     * flags become false and a null minimum count becomes 0, while the positional commentary and
     * scanning flags pass through unchanged.
     */
    private fun mapToCOTaskEntity(response: COTaskResponse): COTaskEntity {
        return COTaskEntity(
            id = response.id,
            createdAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.createdAt).toLocalDateTime(),
            updatedAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.updatedAt).toLocalDateTime(),
            deadline = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.deadline).toLocalDateTime(),
            priority = response.priority,
            name = response.name,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.uppercase(),
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            isCommentaryRequired = response.isCommentaryRequired ?: false,
            isAttachmentRequired = response.isAttachmentRequired ?: false,
            attachmentsMinCount = response.attachmentsMinCount ?: 0,
            creator = response.creator,
            assignedTo = response.assignedTo,
            department = response.department,
            instruction = response.instruction,
            isPositionalCommentaryRequired = response.isPositionalCommentaryRequired,
            isItemScanningRequired = response.isItemScanningRequired,
        )
    }
}
