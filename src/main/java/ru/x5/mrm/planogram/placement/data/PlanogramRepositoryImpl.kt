/*
 * Loads the planograms for an item from the placement API, passes each one's attachments to the
 * local attachment store and rebuilds every planogram with the attachments read back from that
 * store. It also looks up one product by PLU through the price check API and adds a photo item
 * found by its article. Both calls run on the IO dispatcher.
 */
package ru.x5.mrm.planogram.placement.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.planogram.placement.data.api.PlanogramPlacementApi
import ru.x5.mrm.planogram.placement.data.model.DataPlanogram
import ru.x5.mrm.planogram.placement.data.model.DataProduct
import ru.x5.mrm.planogram.placement.data.model.mapper.AttachmentEntityWrapperMapper
import ru.x5.mrm.planogram.placement.data.model.mapper.DataPlanogramMapper
import ru.x5.mrm.planogram.placement.data.model.mapper.DataProductMapper

internal class PlanogramRepositoryImpl(
    private val api: PlanogramPlacementApi,
    private val gkApi: GkKtorApi,
    private val photoItemRepository: PhotoItemRepository,
    private val attachmentDao: AttachmentDao,
): PlanogramRepository {

    override suspend fun fetchPlanograms(itemId: String): List<DataPlanogram> = withContext(Dispatchers.IO) {
        val response = api.fetchPlanograms(itemId)
        // Each planogram's attachments are wrapped with its id as the parent id.
        val attachments = response.map { planogramResponse ->
            return@map AttachmentEntityWrapperMapper(
                parentId = planogramResponse.id,
                attachments = planogramResponse.attachments,
            )
        }
        // The store is updated before it is read below, so each planogram gets the attachments
        // just saved, or an empty list when none exist for its id.
        attachmentDao.updateAttachmentsSuspend(attachments)
        return@withContext response.map { item ->
            val attachments = attachmentDao.getByParentId(item.id).orEmpty()
            return@map DataPlanogramMapper(item, attachments)
        }
    }

    override suspend fun fetchProduct(plu: String): DataProduct? = withContext(Dispatchers.IO) {
        val response = gkApi.getPriceCheck(listOf(plu))
        // The first result whose status is not NOT_FOUND is used. For [NOT_FOUND, FOUND] that is
        // the second one, and with no such result the function returns null.
        val product = response.firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND } ?: return@withContext null
        val article = product.article ?: return@withContext null
        // When the photo lookup finds nothing, the mapper gets null for the item.
        val item = photoItemRepository.load(listOf(article)).firstOrNull()
        return@withContext DataProductMapper(article, product, item)
    }
}
