/*
 * Flattens one task response into an EntitiesWrapper of storable rows. The planogram tree is
 * walked depth first through segments, shelves and positions. Each level gets string keys made by
 * joining the task id and its ancestor ids with underscores, so a child row can find its parent
 * through parentCompositeId. Items and comments are mapped separately; comments go through another
 * mapper that returns rows and attachments together. No state is kept between calls.
 */
package ru.x5.mrm.task.planogram.data

import kotlin.jvm.functions.Function1
import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.task.planogram.data.api.response.AttachmentResponse
import ru.x5.mrm.task.planogram.data.api.response.ItemResponse
import ru.x5.mrm.task.planogram.data.api.response.PlanogramResponse
import ru.x5.mrm.task.planogram.data.api.response.PositionResponse
import ru.x5.mrm.task.planogram.data.api.response.SegmentResponse
import ru.x5.mrm.task.planogram.data.api.response.ShelfResponse
import ru.x5.mrm.task.planogram.data.api.response.TaskResponse

object ResponseToEntitiesWrapperMapper : Function1<TaskResponse, EntitiesWrapper> {

    /**
     * The task and planogram are mapped before the loop because their ids feed every child key;
     * the output lists keep the order of the response.
     */
    override fun invoke(response: TaskResponse): EntitiesWrapper {
        val taskEntity = mapTaskEntity(response)
        val planogramEntity = mapPlanogramEntity(taskEntity.id, response.planogram)
        // The planogram has one attachment wrapper, put in a list so it has the same shape as the
        // other attachment fields.
        val planogramAttachmentEntities = listOf(mapAttachments(planogramEntity.compositeId, response.planogram.attachments))
        val segmentEntities = mutableListOf<NewPlanogramSegmentEntity>()
        val segmentAttachmentEntities = mutableListOf<AttachmentEntitiesWrapper>()
        val shelfEntities = mutableListOf<NewPlanogramShelfEntity>()
        val positionEntities = mutableListOf<NewPlanogramPositionEntity>()
        // response.id is the same value as taskEntity.id, since mapTaskEntity copies it unchanged.
        val itemEntities = mapItemEntities(response.id, response.items)
        // first holds the comment rows and second their attachment wrappers; both are passed on
        // unchanged.
        val commentsWithAttachments = ResponseToCommentEntityWithAttachmentsMapper(response.comments)

        for (segmentResponse in response.planogram.segments) {
            val segmentEntity = mapSegmentEntity(taskEntity.id, planogramEntity.id, segmentResponse)
            segmentEntities.add(segmentEntity)

            // One wrapper is added for every segment, even one without attachments, whose wrapper
            // then has an empty list.
            segmentAttachmentEntities.add(mapAttachments(segmentEntity.compositeId, segmentResponse.attachments))

            for (shelfResponse in segmentResponse.shelves) {
                val shelfEntity = mapShelfEntity(taskEntity.id, planogramEntity.id, segmentEntity.id, shelfResponse)
                shelfEntities.add(shelfEntity)

                // Each position receives all four ancestor ids directly, not only the shelf key.
                for (positionResponse in shelfResponse.positions) {
                    val positionEntity = mapPositionEntity(taskEntity.id, planogramEntity.id, segmentEntity.id, shelfEntity.id, positionResponse)
                    positionEntities.add(positionEntity)
                }
            }
        }

        return EntitiesWrapper(
            taskEntity,
            planogramEntity,
            planogramAttachmentEntities,
            segmentEntities,
            segmentAttachmentEntities,
            shelfEntities,
            positionEntities,
            itemEntities,
            commentsWithAttachments.first,
            commentsWithAttachments.second
        )
    }

    /**
     * The three timestamps share one parse pattern and are shifted to the local time zone; the
     * other fields are copied over, with department stored as departmentId.
     */
    private fun mapTaskEntity(response: TaskResponse): NewPlanogramEntity {
        return NewPlanogramEntity(
            id = response.id,
            name = response.name,
            createdAt = parse(response.createdAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
            updatedAt = parse(response.updatedAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
            priority = response.priority,
            deadline = parse(response.deadline, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state,
            creator = response.creator,
            assignedTo = response.assignedTo,
            departmentId = response.department,
            instruction = response.instruction
        )
    }

    /**
     * The planogram key is the task id and planogram id joined by an underscore, so task "t1" with
     * planogram 7 gives "t1_7".
     */
    private fun mapPlanogramEntity(
        taskId: String,
        planogram: PlanogramResponse
    ): NewPlanogramPlanogramEntity {
        return NewPlanogramPlanogramEntity(
            taskId = taskId,
            id = planogram.id,
            name = planogram.name,
            compositeId = "${taskId}_${planogram.id}",
        )
    }

    /**
     * parentId is the owner's composite key and is stored both on each attachment row and on the
     * wrapper; an empty input list gives a wrapper with an empty list.
     */
    private fun mapAttachments(parentId: String, attachmentResponses: List<AttachmentResponse>): AttachmentEntitiesWrapper {
        val attachments = attachmentResponses.map {
            AttachmentEntity(
                url = it.url,
                name = it.name,
                parentId = parentId,
                mimeType = it.mime
            )
        }

        return AttachmentEntitiesWrapper(
            parentId = parentId,
            attachmentEntities = attachments
        )
    }

    /**
     * A segment's id is its number from the response; with task "t1", planogram 7 and segment 2
     * the key is "t1_7_2" and the parent key is "t1_7".
     */
    private fun mapSegmentEntity(
        taskId: String,
        planogramId: Int,
        segmentResponse: SegmentResponse
    ): NewPlanogramSegmentEntity {
        return NewPlanogramSegmentEntity(
            taskId = taskId,
            planogramId = planogramId,
            id = segmentResponse.number,
            compositeId = "${taskId}_${planogramId}_${segmentResponse.number}",
            parentCompositeId = "${taskId}_$planogramId"
        )
    }

    /**
     * Shelves extend the same scheme: shelf 3 under that segment gets "t1_7_2_3" with parent
     * "t1_7_2". Ids come from number, so two shelves with the same number in one segment would get
     * the same key.
     */
    private fun mapShelfEntity(
        taskId: String,
        planogramId: Int,
        segmentId: Int,
        shelfResponse: ShelfResponse
    ): NewPlanogramShelfEntity {
        return NewPlanogramShelfEntity(
            taskId = taskId,
            planogramId = planogramId,
            segmentId = segmentId,
            id = shelfResponse.number,
            compositeId = "${taskId}_${planogramId}_${segmentId}_${shelfResponse.number}",
            parentCompositeId = "${taskId}_${planogramId}_$segmentId"
        )
    }

    /**
     * Unlike segments and shelves, a position keeps the response id as its id and its number
     * separately, and gets only a parent key such as "t1_7_2_3"; status is stored as state and
     * itemsNumber as itemCount.
     */
    private fun mapPositionEntity(
        taskId: String,
        planogramId: Int,
        segmentId: Int,
        shelfId: Int,
        positionResponse: PositionResponse
    ): NewPlanogramPositionEntity {
        return NewPlanogramPositionEntity(
            taskId = taskId,
            planogramId = planogramId,
            segmentId = segmentId,
            shelfId = shelfId,
            id = positionResponse.id,
            itemId = positionResponse.itemId,
            number = positionResponse.number,
            actualNumber = positionResponse.actualNumber,
            state = positionResponse.status,
            merchGroupCode = positionResponse.merchGroupCode,
            faceWidth = positionResponse.faceWidth,
            faceHeight = positionResponse.faceHeight,
            faceDepth = positionResponse.faceDepth,
            itemCount = positionResponse.itemsNumber,
            displayStyle = positionResponse.displayStyle,
            parentCompositeId = "${taskId}_${planogramId}_${segmentId}_$shelfId"
        )
    }

    /**
     * Items belong to the task as a whole rather than to a position, and positions point to them
     * through itemId. When photos is null, both photo fields are null.
     */
    private fun mapItemEntities(taskId: String, items: List<ItemResponse>): List<NewPlanogramItemEntity> {
        return items.map {
            NewPlanogramItemEntity(
                taskId = taskId,
                id = it.id,
                plu = it.plu,
                name = it.name,
                category = it.category,
                photoThumbnail = it.photos?.thumbnail,
                photoFullSize = it.photos?.fullSize,
                merchGroupCode = it.merchGroupCode,
                merchGroupName = it.merchGroupName,
                unit = it.unit
            )
        }
    }
}
