/*
 * Serves single-scan operations by combining a product repository, two remote APIs and a local
 * price-tag DAO. Product lookup is handed straight to the product repository. Item updates and
 * movement queries each turn a domain model into a request, make one API call, and map the
 * response back to domain models. Invalid price tags are mapped to entities and written locally.
 * The class holds no mutable state, so its methods can be called in any order.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.SingleScanApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.ItemMovementsMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.ItemRequestMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.ItemResponseMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.PriceTagEntityMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTag
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanProductRepository
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.ProductMovementsApi
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

class SingleScanRepositoryImpl constructor(
    private val movementsApi: ProductMovementsApi,
    private val singleScanApi: SingleScanApi,
    private val singleScanProductRepository: SingleScanProductRepository,
    private val priceTagDao: PriceTagDao,
) : SingleScanRepository {

    override suspend fun getProduct(scannedBarCode: String): Product {
        return singleScanProductRepository.getProduct(scannedBarCode)
    }

    override suspend fun addOrUpdateItem(product: Product): ProductWithStacks {
        val itemRequest = ItemRequestMapper(product)
        // The request sent here is built only from the product, but the result below is built from
        // both the server response and that same product.
        val itemResponse = singleScanApi.addOrUpdateItem(itemRequest)
        return ItemResponseMapper(itemResponse, product)
    }

    override suspend fun getMovementItems(plu: String): List<MovementsItem> {
        // MOVEMENTS_LIMIT, which is 30, is passed as the limit argument on every call, so callers
        // cannot ask for another size.
        val movementsResponse = movementsApi.getMovements(plu, MOVEMENTS_LIMIT)
        return ItemMovementsMapper(movementsResponse)
    }

    override suspend fun addInvalidPriceTag(priceTag: PriceTag) {
        // Only the database write is moved onto the IO dispatcher; the API calls above run in the
        // caller's context.
        withContext(Dispatchers.IO) {
            priceTagDao.insertSuspend(PriceTagEntityMapper(priceTag))
        }
    }

    companion object {
        const val MOVEMENTS_LIMIT = 30
    }
}
