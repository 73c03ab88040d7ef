/*
 * Loads an item's planograms and a PLU's product details on the IO dispatcher. Planogram
 * attachments from the API are first written to the database and then read back per planogram, so
 * the domain models carry stored entities with their ids. The product lookup takes the first price
 * check not marked NOT_FOUND and adds the first photo response for its article.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.PlanogramPlacementApi
import ru.x5.dalnetra.taskManager.features.products.placement.data.mapper.AttachmentEntityWrapperMapper
import ru.x5.dalnetra.taskManager.features.products.placement.data.mapper.DataPlanogramMapper
import ru.x5.dalnetra.taskManager.features.products.placement.data.mapper.DataProductMapper
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataProduct
import ru.x5.dalnetra.taskManager.features.products.placement.domain.repository.PlanogramRepository

internal class PlanogramRepositoryImpl(
    private val api: PlanogramPlacementApi,
    private val productApi: ProductApi,
    private val attachmentDao: AttachmentDao,
) : PlanogramRepository {
    override suspend fun fetchPlanograms(itemId: String): List<DataPlanogram> = withContext(Dispatchers.IO) {
        val planogramsResponse = api.fetchPlanograms(itemId)
        // All planograms' attachments are saved in one call before any are read, so the reads
        // below see what this response just delivered.
        attachmentDao.updateAttachmentsSuspend(
            planogramsResponse.map { response ->
                AttachmentEntityWrapperMapper(
                    parentId = response.id,
                    attachments = response.attachments
                )
            }
        )
        planogramsResponse.map { response ->
            val attachments = attachmentDao.getByParentId(response.id)
            DataPlanogramMapper(response, attachments)
        }
    }

    override suspend fun fetchProduct(plu: String): DataProduct? = withContext(Dispatchers.IO) {
        // Returns null when no price check qualifies or the chosen one has no article; otherwise
        // the article, not the incoming plu, becomes the product's PLU and the photo key.
        productApi.fetchPriceChecks(listOf(plu)).orEmpty()
            .firstOrNull { priceCheck -> priceCheck.verificationStatus != VerificationStatusResponse.NOT_FOUND }
            ?.let { priceCheckResponse ->
                val article = priceCheckResponse.article ?: return@withContext null
                // .let follows firstOrNull without ?., so a null or empty photo list still builds
                // the product, with null photo fields.
                productApi.fetchPhotos(listOf(article))?.firstOrNull().let { photosResponse ->
                    DataProductMapper(article, priceCheckResponse, photosResponse)
                }
            }
    }
}
