/*
 * Turns one task response from the server into the full set of database entities for that task:
 * the task row, its items, the planogram with its segments, shelves and positions, the comments
 * and all attachments. Child rows point to their parent through composite keys built by joining
 * ids with underscores. Each position is enriched with "old" layout values taken from the previous
 * planogram records, matched by item PLU. Item rows are enriched from the supplied product list in
 * the same way. Nothing is written to storage here; the caller gets one EntitiesWrapper to
 * persist.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.task.planogram.v2.data.api.model.AttachmentResponse
import ru.x5.mrm.task.planogram.v2.data.api.model.ItemResponse
import ru.x5.mrm.task.planogram.v2.data.api.model.TaskResponse
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramGk
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct
import ru.x5.mrm.task.planogram.v2.data.model.EntitiesWrapper

/**
 * The inputs are the server task, product details used to override item fields, and prior
 * planogram data used to fill the "Old" position fields.
 */
internal object EntitiesWrapperMapper :
    (TaskResponse, List<DataPlanogramProduct>, List<DataPlanogramGk>) -> EntitiesWrapper {

    override fun invoke(
        taskResponse: TaskResponse,
        planogramProducts: List<DataPlanogramProduct>,
        oldPlanograms: List<DataPlanogramGk>
    ): EntitiesWrapper {
        val taskId = taskResponse.id
        // Gathers attachments from the planogram, each segment and the comments, so that one list
        // covers every owner. Each group is keyed by its owner's composite id.
        val attachments = mutableListOf<AttachmentEntitiesWrapper>()
        val planogramSegments = mutableListOf<PlanogramTaskPlanogramSegmentEntity>()
        val planogramShelves = mutableListOf<PlanogramTaskPlanogramShelfEntity>()
        val planogramPositions = mutableListOf<PlanogramTaskPlanogramPositionEntity>()

        // Key scheme used below: task "T1" with planogram "P1" gives "T1_P1". Segment 2 then gives
        // "T1_P1_2", and shelf 3 on it gives "T1_P1_2_3". Each child's parentCompositeId is its
        // parent's compositeId.
        val planogramId = taskResponse.planogram.id
        val planogramEntity = PlanogramTaskPlanogramEntity(
            taskId = taskId,
            id = taskResponse.planogram.id,
            name = taskResponse.planogram.name,
            compositeId = "${taskId}_${planogramId}"
        )

        // A wrapper is added only when there is at least one attachment, so owners without
        // attachments get no empty group.
        if (taskResponse.planogram.attachments.isNotEmpty()) {
            attachments.add(
                AttachmentEntitiesWrapper(
                    parentId = "${taskId}_${planogramId}",
                    attachmentEntities = taskResponse.planogram.attachments.map {
                        mapAttachment(
                            parentId = "${taskId}_${planogramId}",
                            attachmentResponse = it
                        )
                    }
                )
            )
        }

        // Segments, shelves and positions are flattened into three lists in nested iteration
        // order. The segment and shelf numbers serve as their ids within the parent.
        taskResponse.planogram.segments.forEach { segmentResponse ->
            val segmentId = segmentResponse.number
            planogramSegments.add(
                PlanogramTaskPlanogramSegmentEntity(
                    taskId = taskId,
                    planogramId = planogramId,
                    id = segmentId,
                    compositeId = "${taskId}_${planogramId}_$segmentId",
                    parentCompositeId = "${taskId}_${planogramId}"
                )
            )
            // Same rule as for the planogram: segment attachments are grouped under the segment's
            // composite key only when present.
            if (segmentResponse.attachments.isNotEmpty()) {
                attachments.add(
                    AttachmentEntitiesWrapper(
                        parentId = "${taskId}_${planogramId}_$segmentId",
                        attachmentEntities = segmentResponse.attachments.map {
                            mapAttachment(
                                parentId = "${taskId}_${planogramId}_$segmentId",
                                attachmentResponse = it
                            )
                        }
                    )
                )
            }

            // Shelf numbers are only unique within a segment, which is why the shelf key carries
            // the segment number as well.
            segmentResponse.shelves.forEach { shelfResponse ->
                val shelfId = shelfResponse.number

                planogramShelves.add(
                    PlanogramTaskPlanogramShelfEntity(
                        taskId = taskId,
                        planogramId = planogramId,
                        segmentId = segmentId,
                        id = shelfId,
                        compositeId = "${taskId}_${planogramId}_${segmentId}_$shelfId",
                        parentCompositeId = "${taskId}_${planogramId}_$segmentId"
                    )
                )

                // The position's PLU comes from the first task item whose id equals the position's
                // itemId. When no item matches, the PLU is null and the stored PLU falls back to a
                // non-null value.
                shelfResponse.positions.forEach { positionResponse ->
                    val plu = taskResponse.items.firstOrNull { it.id == positionResponse.itemId }?.plu
                    // The first prior planogram record with the same PLU supplies every "Old"
                    // field. When none matches, all of those fields are null. Both lookups scan
                    // their whole list for every position.
                    val planogramData = oldPlanograms.firstOrNull { it.plu == plu }

                    // Fields without an "Old" counterpart here (actualNumber, state, faceDepth)
                    // are taken from the response alone.
                    planogramPositions.add(
                        PlanogramTaskPlanogramPositionEntity(
                            taskId = taskId,
                            planogramId = planogramId,
                            segmentId = segmentId,
                            segmentIdOld = planogramData?.segmentNumber,
                            shelfId = shelfId,
                            shelfIdOld = planogramData?.shelfNumber,
                            id = positionResponse.id,
                            itemId = positionResponse.itemId,
                            itemPlu = plu ?: "",
                            number = positionResponse.number,
                            numberOld = planogramData?.positionNumber,
                            actualNumber = positionResponse.actualNumber,
                            state = positionResponse.status,
                            merchGroupCode = positionResponse.merchGroupCode,
                            merchGroupCodeOld = planogramData?.merchGroupCode,
                            faceWidth = positionResponse.faceWidth,
                            faceWidthOld = planogramData?.faceWidth,
                            faceHeight = positionResponse.faceHeight,
                            faceHeightOld = planogramData?.faceHeight,
                            faceDepth = positionResponse.faceDepth,
                            itemCount = positionResponse.itemsNumber,
                            itemCountOld = planogramData?.itemsNumber,
                            displayStyle = positionResponse.displayStyle,
                            displayStyleOld = planogramData?.displayStyle,
                            parentCompositeId = "${taskId}_${planogramId}_${segmentId}_${shelfId}",
                        )
                    )
                }
            }
        }

        // The comment mapper returns a pair: comment entities first, and their attachment groups
        // second.
        val commentEntities = ResponseToCommentEntityWithAttachmentsMapper.invoke(taskResponse.comments)
        // Comment attachments go after the planogram and segment ones, in the single attachments
        // list.
        attachments.addAll(commentEntities.second)

        return EntitiesWrapper(
            taskEntity = mapTaskEntity(taskResponse = taskResponse),
            taskItemEntities = mapTaskItemEntities(
                taskId = taskResponse.id,
                itemResponses = taskResponse.items,
                planogramProducts = planogramProducts
            ),
            planogramEntity = planogramEntity,
            planogramSegmentEntities = planogramSegments,
            planogramShelfEntities = planogramShelves,
            planogramPositionEntities = planogramPositions,
            commentEntities = commentEntities.first,
            attachmentEntities = attachments
        )
    }

    /**
     * All three timestamps are parsed with the same microsecond, zone-aware pattern, so each
     * response date must follow that format.
     */
    private fun mapTaskEntity(taskResponse: TaskResponse) = PlanogramTaskEntity(
        id = taskResponse.id,
        name = taskResponse.name,
        typeCode = taskResponse.typeCode,
        typeName = taskResponse.typeName,
        typeDescription = taskResponse.typeDescription,
        createdAt = taskResponse.createdAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
        updatedAt = taskResponse.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
        deadline = taskResponse.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
        priority = taskResponse.priority,
        shortDescription = taskResponse.shortDescription,
        fullDescription = taskResponse.fullDescription,
        state = taskResponse.state,
        creator = taskResponse.creator,
        department = taskResponse.department,
        instruction = taskResponse.instruction,
        assignedTo = taskResponse.assignedTo
    )

    /**
     * One entity is produced per item response, in the same order. Product data, matched by PLU
     * with the first match winning, takes priority over the response for name, merch group and
     * unit. Stock and both prices come only from the product, so they are null when no product
     * matches.
     */
    private fun mapTaskItemEntities(
        taskId: String,
        itemResponses: List<ItemResponse>,
        planogramProducts: List<DataPlanogramProduct>
    ): List<PlanogramTaskItemEntity> = itemResponses.map { itemResponse ->
        val product = planogramProducts.firstOrNull { it.plu == itemResponse.plu }
        PlanogramTaskItemEntity(
            taskId = taskId,
            id = itemResponse.id,
            plu = itemResponse.plu,
            name = product?.name ?: itemResponse.name,
            category = itemResponse.category,
            photoThumbnail = itemResponse.photos?.thumbnail,
            photoFullSize = itemResponse.photos?.fullSize,
            merchGroupCode = product?.merchGroupCode ?: itemResponse.merchGroupCode,
            merchGroupName = product?.merchGroupName ?: itemResponse.merchGroupName,
            unit = product?.unit ?: itemResponse.unit,
            stock = product?.stock,
            sellingPrice = product?.sellingPrice,
            regularPrice = product?.regularPrice
        )
    }

    /**
     * Builds one attachment row linked to its owner through the given composite parentId. The URL,
     * name and MIME type are copied from the response.
     */
    private fun mapAttachment(
        parentId: String,
        attachmentResponse: AttachmentResponse
    ): AttachmentEntity {
        return AttachmentEntity(
            0,
            url = attachmentResponse.url,
            name = attachmentResponse.name,
            parentId = parentId,
            mimeType = attachmentResponse.mime,
        )
    }
}
