/*
 * Loads one planogram's details from the server, maps them into database entities, and exposes the
 * stored result as a stream. The fetch first asks the price check service for stock of every item
 * PLU, then maps segments, positions, items and attachments. Positions and attachments are tied to
 * segment ids that the segment mapper generates on each fetch. The planogram, segments, positions
 * and items go to the details DAO in one call, then all attachments go to the attachment DAO.
 * Subscribers read whatever the DAO holds, with empty emissions dropped.
 */
package ru.x5.mrm.planogramList.details.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.PlanogramDetailsDao
import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramSegmentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.database.entities.wrapper.PlanogramDetailsWithItems
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.planogramList.data.PlanogramListApi
import ru.x5.mrm.planogramList.details.data.mapper.PlanogramAttachmentResponseMapper
import ru.x5.mrm.planogramList.details.data.mapper.PlanogramItemResponseMapper
import ru.x5.mrm.planogramList.details.data.mapper.PlanogramPositionMapper
import ru.x5.mrm.planogramList.details.data.mapper.PlanogramResponseMapper
import ru.x5.mrm.planogramList.details.data.mapper.PlanogramSegmentMapper

class PlanogramDetailsRepository(
    private val api: PlanogramListApi,
    private val gkApi: GkApi,
    private val dao: PlanogramDetailsDao,
    private val attachmentDao: AttachmentDao
) {

    /**
     * Runs on the IO dispatcher. The details request and the price check both finish before
     * anything is written, so if either throws, neither DAO is touched. If the details DAO
     * succeeds but the attachment update throws, the planogram rows stay without their new
     * attachments.
     */
    suspend fun fetchPlanogramDetails(id: String): Unit = withContext(Dispatchers.IO) {
        val response = api.getPlanogramDetails(id)

        val segmentEntities = mutableListOf<PlanogramSegmentEntity>()
        val segmentsAttachments = mutableListOf<AttachmentEntitiesWrapper>()
        val positionEntities = mutableListOf<PlanogramPositionEntity>()

        // The price check is skipped when there are no items, and positions then get null stock.
        // Otherwise every item PLU is sent in a single request.
        val checkPriceTagsResponse =
            if (response.items.isEmpty()) {
                emptyList()
            } else {
                gkApi.getPriceCheckSuspend(response.items.map { it.plu })
            }

        // Segment ids come from the segment mapper and are random, so positions and attachments of
        // a segment must use eSegment.id. The segment response gives no id to use instead.
        response.segments.forEach { segment ->
            val eSegment = PlanogramSegmentMapper(response.id, segment)
            segmentEntities.add(eSegment)
            positionEntities += PlanogramPositionMapper(eSegment.id, segment.positions, checkPriceTagsResponse, response.items)

            segmentsAttachments.add(
                AttachmentEntitiesWrapper(
                    parentId = eSegment.id,
                    attachmentEntities = PlanogramAttachmentResponseMapper(eSegment.id, segment.attachments)
                )
            )
        }

        val planogramEntity = PlanogramResponseMapper(response)
        val planogramItemResponses = PlanogramItemResponseMapper(response.id, response.items)

        // Planogram, segments, positions and items are passed to the DAO together, rather than
        // written one table at a time here.
        dao.updatePlanogramDetails(planogramEntity, segmentEntities, positionEntities, planogramItemResponses)

        // The planogram's own attachments come first, keyed by the planogram id, followed by one
        // group per segment keyed by its generated id. A group with no attachments is still
        // included.
        val attachments = mutableListOf<AttachmentEntitiesWrapper>()
        attachments.add(
            AttachmentEntitiesWrapper(
                parentId = response.id,
                attachmentEntities = PlanogramAttachmentResponseMapper(response.id, response.attachments)
            )
        )
        attachments.addAll(segmentsAttachments)
        attachmentDao.updateAttachmentsSuspend(attachments)
    }

    /**
     * filterNotNull drops null emissions, so collectors receive nothing until details for this id
     * are stored.
     */
    fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetailsWithItems> {
        return dao.subscribeOnPlanogramDetails(id).filterNotNull()
    }

}
