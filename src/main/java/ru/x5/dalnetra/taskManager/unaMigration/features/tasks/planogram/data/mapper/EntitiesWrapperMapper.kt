/*
 * Flattens one task response, including its planogram tree of segments, shelves and positions,
 * into the flat database entity lists that an EntitiesWrapper carries. The single invoke walks the
 * tree depth first and appends to local lists. At each level it builds a compositeId by joining
 * the task id with the planogram id, segment number and shelf number using underscores, and each
 * child repeats its parent's compositeId as parentCompositeId. Positions get their PLU from the
 * task's items and their old-layout values from oldPlanograms, matched by PLU; task items are
 * enriched from planogramProducts, also matched by PLU. Comment entities and their attachment
 * wrappers come from the shared comment mapper and are appended after the planogram attachments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.AttachmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.TaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramGk
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.EntitiesWrapper

internal object EntitiesWrapperMapper {

    /**
     * Builds every entity for one task in one pass. For example, task "T1" with planogram "P7",
     * segment 2 and shelf 3 gives the compositeIds "T1_P7", "T1_P7_2" and "T1_P7_2_3". A position
     * on that shelf gets parentCompositeId "T1_P7_2_3". The segment, shelf and position lists keep
     * the response's iteration order.
     */
    operator fun invoke(
        taskResponse: TaskResponse,
        planogramProducts: List<DataPlanogramProduct>,
        oldPlanograms: List<DataPlanogramGk>
    ): EntitiesWrapper {
        val taskId = taskResponse.id

        // Holds wrappers in a fixed order: the planogram's wrapper, then one per segment in
        // segment order, then the comment wrappers added after the tree walk.
        val attachments = mutableListOf<AttachmentEntitiesWrapper>()

        val segments = mutableListOf<PlanogramTaskPlanogramSegmentEntity>()
        val shelves = mutableListOf<PlanogramTaskPlanogramShelfEntity>()
        val positions = mutableListOf<PlanogramTaskPlanogramPositionEntity>()

        // let is used so that the walk can fill the outer lists as a side effect while still
        // yielding the planogram entity, which is the last expression of the block.
        val planogramEntity = taskResponse.planogram.let { planogram ->
            val planogramId = planogram.id

            val entity = PlanogramTaskPlanogramEntity(
                taskId = taskId,
                id = planogram.id,
                name = planogram.name,
                compositeId = "${taskId}_$planogramId"
            )

            // A wrapper is added only when there are attachments. Its parentId equals the owning
            // entity's compositeId, which is how attachments are matched back to their planogram or
            // segment.
            if (planogram.attachments.isNotEmpty()) {
                val attachmentsEntityWrapper = AttachmentEntitiesWrapper(
                    parentId = "${taskId}_$planogramId",
                    attachmentEntities = planogram.attachments.map { attachment ->
                        mapAttachment(parentId = "${taskId}_$planogramId", attachmentResponse = attachment)
                    }
                )
                attachments.add(attachmentsEntityWrapper)
            }

            // A segment with no shelves still gets its own entity, and it gets an attachment
            // wrapper only if it has attachments.
            planogram.segments.forEach { segment ->
                val segmentId = segment.number

                // parentCompositeId must match the compositeId built for the planogram entity above, or
                // the segment loses its parent link.
                val segmentEntity = PlanogramTaskPlanogramSegmentEntity(
                    taskId = taskId,
                    planogramId = planogramId,
                    id = segmentId,
                    compositeId = "${taskId}_${planogramId}_$segmentId",
                    parentCompositeId = "${taskId}_$planogramId",
                )
                segments.add(segmentEntity)

                if (segment.attachments.isNotEmpty()) {
                    val attachmentsEntityWrapper = AttachmentEntitiesWrapper(
                        parentId = "${taskId}_${planogramId}_$segmentId",
                        attachmentEntities = segment.attachments.map { attachment ->
                            mapAttachment(parentId = "${taskId}_${planogramId}_$segmentId", attachmentResponse = attachment)
                        }
                    )
                    attachments.add(attachmentsEntityWrapper)
                }

                segment.shelves.forEach { shelf ->
                    val shelfId = shelf.number

                    // parentCompositeId repeats the segment's compositeId so the shelf can be joined to
                    // its segment.
                    val shelfEntity = PlanogramTaskPlanogramShelfEntity(
                        taskId = taskId,
                        planogramId = planogramId,
                        segmentId = segmentId,
                        id = shelfId,
                        compositeId = "${taskId}_${planogramId}_${segmentId}_$shelfId",
                        parentCompositeId = "${taskId}_${planogramId}_$segmentId"
                    )
                    shelves.add(shelfEntity)

                    shelf.positions.forEach { position ->
                        val plu = taskResponse.items.find { it.id == position.itemId }?.plu
                        // The first old-planogram entry with the same PLU supplies every *Old
                        // field. When no entry matches, all of those fields are null.
                        val oldPlanogramPosition = oldPlanograms.find { it.plu == plu }

                        // New-layout values come from the response position, and old-layout values
                        // come from the matched old entry. Position status is stored as state and
                        // itemsNumber as itemCount. faceDepth has no old counterpart here.
                        val positionEntity = PlanogramTaskPlanogramPositionEntity(
                            taskId = taskId,
                            planogramId = planogramId,
                            segmentId = segmentId,
                            segmentIdOld = oldPlanogramPosition?.segmentNumber,
                            shelfId = shelfId,
                            shelfIdOld = oldPlanogramPosition?.shelfNumber,
                            id = position.id,
                            itemId = position.itemId,
                            merchGroupCode = position.merchGroupCode,
                            merchGroupCodeOld = oldPlanogramPosition?.merchGroupCode,
                            number = position.number,
                            numberOld = oldPlanogramPosition?.positionNumber,
                            actualNumber = position.actualNumber,
                            state = position.status,
                            faceWidth = position.faceWidth,
                            faceWidthOld = oldPlanogramPosition?.faceWidth,
                            faceHeight = position.faceHeight,
                            faceHeightOld = oldPlanogramPosition?.faceHeight,
                            faceDepth = position.faceDepth,
                            itemCount = position.itemsNumber,
                            itemCountOld = oldPlanogramPosition?.itemsNumber,
                            displayStyle = position.displayStyle,
                            displayStyleOld = oldPlanogramPosition?.displayStyle,
                            parentCompositeId = "${taskId}_${planogramId}_${segmentId}_$shelfId",
                            itemPlu = plu ?: ""
                        )
                        positions.add(positionEntity)
                    }
                }
            }

            entity
        }

        // The comment mapper returns a pair: first holds the comment entities and second holds
        // their attachment wrappers. The wrappers are merged into the same attachments list, so
        // they are stored together with the planogram and segment attachments.
        val commentsWithAttachments = ResponseToCommentEntityWithAttachmentsMapper.invoke(taskResponse.comments)
        attachments.addAll(commentsWithAttachments.second)

        // taskEntity and taskItemEntities are built here from the same response, separately from
        // the planogram walk above.
        return EntitiesWrapper(
            taskEntity = mapTaskEntity(taskResponse),
            taskItemEntities = mapTaskItemEntities(taskResponse.id, taskResponse.items, planogramProducts),
            planogramEntity = planogramEntity,
            planogramSegmentEntities = segments,
            planogramShelfEntities = shelves,
            planogramPositionEntities = positions,
            commentEntities = commentsWithAttachments.first,
            attachmentEntities = attachments
        )
    }

    /**
     * Copies the task fields one to one. The three timestamps are the only converted values, and
     * each is parsed from its string with the ISO date-time-with-timezone format.
     */
    private fun mapTaskEntity(taskResponse: TaskResponse): PlanogramTaskEntity {
        return PlanogramTaskEntity(
            id = taskResponse.id,
            name = taskResponse.name,
            typeCode = taskResponse.typeCode,
            typeName = taskResponse.typeName,
            typeDescription = taskResponse.typeDescription,
            createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(taskResponse.createdAt),
            updatedAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(taskResponse.updatedAt),
            deadline = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(taskResponse.deadline),
            priority = taskResponse.priority,
            shortDescription = taskResponse.shortDescription,
            fullDescription = taskResponse.fullDescription,
            state = taskResponse.state,
            creator = taskResponse.creator,
            department = taskResponse.department,
            instruction = taskResponse.instruction,
            assignedTo = taskResponse.assignedTo
        )
    }

    /**
     * Produces one entity per item response, in the same order. The first planogram product with
     * an equal PLU takes precedence for name, merch group code, merch group name and unit, and the
     * item's own values are used when the product or field is null. Stock and prices come only
     * from the product, so they are null when no product matches.
     */
    private fun mapTaskItemEntities(taskId: String, itemResponses: List<ItemResponse>, planogramProducts: List<DataPlanogramProduct>): List<PlanogramTaskItemEntity> {
        return itemResponses.map { item ->
            val planogramProduct = planogramProducts.find { it.plu == item.plu }
            PlanogramTaskItemEntity(
                taskId = taskId,
                id = item.id,
                plu = item.plu,
                name = planogramProduct?.name ?: item.name,
                category = item.category,
                photoThumbnail = item.photos?.thumbnail,
                photoFullSize = item.photos?.fullSize,
                merchGroupCode = planogramProduct?.merchGroupCode ?: item.merchGroupCode,
                merchGroupName = planogramProduct?.merchGroupName ?: item.merchGroupName,
                unit = planogramProduct?.unit ?: item.unit,
                stock = planogramProduct?.stock,
                sellingPrice = planogramProduct?.sellingPrice,
                regularPrice = planogramProduct?.regularPrice
            )
        }
    }

    /**
     * parentId is the owning entity's compositeId, either "task_planogram" or
     * "task_planogram_segment".
     */
    private fun mapAttachment(parentId: String, attachmentResponse: AttachmentResponse): AttachmentEntity {
        // The arguments are passed by position, so this call must follow the AttachmentEntity
        // constructor's parameter order. The parentId passed in ends up as the attachment's link
        // to its owner.
        return AttachmentEntity(
            0,
            attachmentResponse.url,
            attachmentResponse.name,
            parentId,
            attachmentResponse.mime,
        )
    }

}
