/*
 * Turns results from the marking-check and product APIs into domain models. getInnerMarkingProduct
 * sends the data matrix to MarkingCheckApi, fetches photos for the returned article from
 * ProductsCommonRepository, and passes both to MarkingProductMapper. getProductInfo asks
 * ProductApi for price checks on a single item and wraps the first article it finds. The two
 * methods share no state, so they can be called in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.MarkingCheckApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.model.mapper.MarkingProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository

internal class MarkingCheckRepositoryImpl(
    private val markingCheckApi: MarkingCheckApi,
    private val productApi: ProductApi,
    private val productRepository: ProductsCommonRepository
) : MarkingCheckRepository {


    override suspend fun getInnerMarkingProduct(dataMatrix: String): MarkingProduct {
        val response = markingCheckApi.checkMarkItem(dataMatrix)
        // Only the first photo is kept, and when no photo comes back the mapper gets null.
        val photo = productRepository.fetchPhotos(listOf(response.article)).firstOrNull()

        return MarkingProductMapper.invoke(response, photo)
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo? {
        // A null response becomes an empty list, so the search below returns null instead of
        // throwing.
        val response = productApi.fetchPriceChecks(listOf(itemId), PriceCheckExpandType.NONE).orEmpty()
        // Entries with a null article are skipped; for example, articles [null, "123"] give "123".
        val resultResponse = response.firstOrNull { it.article != null }
        // The !! only sees entries that the filter above found to have a non-null article.
        return resultResponse?.let { DataProductInfo(it.article!!) }
    }

}
