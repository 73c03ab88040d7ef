/*
 * Loads planogram details from the network, turns them into database entities and stores them,
 * then exposes the stored details as a stream of domain models. fetchPlanogramDetails calls the
 * details API and, when the response has items, the price-check API. It then walks each segment to
 * build segment, position and attachment entities before writing them through the two DAOs.
 * subscribeOnPlanogramDetails reads only from the DAO, so the values it emits come from what a
 * fetch has stored.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDetailsDao
import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.PlanogramDetailsApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramAttachmentEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramDetailsEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramDetailsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramItemEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramPositionsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper.PlanogramSegmentEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.repository.PlanogramDetailsRepository

internal class PlanogramDetailsRepositoryImpl(
    private val api: PlanogramDetailsApi,
    private val gkApi: ProductApi,
    private val dao: PlanogramDetailsDao,
    private val attachmentDao: AttachmentDao
) : PlanogramDetailsRepository {

    override suspend fun fetchPlanogramDetails(id: String) {
        // All network and database work runs on the IO dispatcher, and the function returns only
        // after both DAO writes finish.
        withContext(Dispatchers.IO) {
            val response = api.getPlanogramDetails(id)
            val segments = ArrayList<PlanogramSegmentEntity>()
            val segmentAttachments = ArrayList<AttachmentEntitiesWrapper>()
            val positions = ArrayList<PlanogramPositionEntity>()
            val plus = response.items.map { it.plu }
            // The price check is skipped when the response has no items, so no request is sent
            // with an empty PLU list; a null price result becomes an empty list.
            val prices = if (plus.isEmpty()) emptyList() else gkApi.fetchPriceChecks(plus).orEmpty()
            response.segments.forEach { segment ->
                val segmentEntity = PlanogramSegmentEntityMapper(response.id, segment)
                segments.add(segmentEntity)
                // Every segment's positions receive the same price list and the full item list of
                // the response, not only the items of that segment.
                positions.addAll(
                    PlanogramPositionsMapper(
                        segmentEntity.id,
                        segment.positions,
                        prices,
                        response.items
                    )
                )
                segmentAttachments.add(
                    AttachmentEntitiesWrapper(
                        segmentEntity.id,
                        PlanogramAttachmentEntitiesMapper(segmentEntity.id, segment.attachments)
                    )
                )
            }
            // Planogram, segment, position and item entities are written in one DAO call, and the
            // attachments are stored afterwards in a separate call.
            dao.updatePlanogramDetails(
                PlanogramDetailsEntityMapper(response),
                segments,
                positions,
                PlanogramItemEntitiesMapper(response.id, response.items)
            )
            // The planogram's own attachments come first, followed by one wrapper per segment; for
            // example, a response with two segments yields three wrappers.
            buildList {
                add(
                    AttachmentEntitiesWrapper(
                        response.id,
                        PlanogramAttachmentEntitiesMapper(response.id, response.attachments)
                    )
                )
                addAll(segmentAttachments)
            }.also { attachmentDao.updateAttachmentsSuspend(it) }
        }
    }

    /**
     * Null results from the DAO are dropped, so the flow emits nothing until details for this id
     * are stored.
     */
    override fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetails> = dao
        .subscribeOnPlanogramDetails(id).filterNotNull()
        .map(PlanogramDetailsMapper::invoke)
}
