/*
 * Connects product detail operations to two repositories, converting between stored entities,
 * domain models and request objects with mapper objects. Product data, local inventory settings
 * and movements are read through ProductDetailRepository. Stack saves, stack and product deletions
 * and local inventory additions go through QualityHourRepository. Stacks are merged by expiration
 * date before saving, so each date is sent once.
 */
package ru.x5.mrm.qualityHour.productDetail.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.model.LocalInventoryParams
import ru.x5.mrm.qualityHour.data.QualityHourRepository
import ru.x5.mrm.qualityHour.productDetail.data.ProductDetailRepository
import ru.x5.mrm.qualityHour.productDetail.domain.mapper.EntityToProductMapper
import ru.x5.mrm.qualityHour.productDetail.domain.mapper.ProductToAddItemRequestMapper
import ru.x5.mrm.qualityHour.productDetail.domain.mapper.ResponseToMovementsMapper
import ru.x5.mrm.qualityHour.productDetail.domain.mapper.StackToStackRequestMapper
import ru.x5.mrm.qualityHour.productDetail.domain.model.Product
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductMovement
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductStack

class ProductDetailInteractor(
    private val qualityHourRepository: QualityHourRepository,
    private val repository: ProductDetailRepository
) {

    /**
     * Emits a newly mapped Product every time the repository flow emits an entity.
     */
    fun getProductData(productId: String): Flow<Product> = repository.getProduct(productId)
        .map { EntityToProductMapper(it) }

    /**
     * Returns null when the repository has no entity for the id.
     */
    suspend fun getProductById(productId: String): Product? =
        repository.getProductById(productId)?.let(EntityToProductMapper)

    suspend fun saveStacks(product: Product) {
        // Merging first yields one request per expiration date, e.g. same-dated stacks of 2 and 3
        // become a single request with quantity 5.
        val itemStackRequests =
            product.stacks.uniteStacksWithSameDate().map(StackToStackRequestMapper)

        qualityHourRepository.saveItemStacksSuspend(product.id, itemStackRequests)
    }

    suspend fun addToLocalInventory(product: Product) {
        qualityHourRepository.addToLocalInventorySuspend(listOf(ProductToAddItemRequestMapper(product)))
    }

    /**
     * Null when there are no settings or their params are null; otherwise the params string is
     * decoded as JSON with the Json instance from the Koin global context.
     */
    suspend fun getLocalInventoryParams(): LocalInventoryParams? =
        repository.getLocalInventorySettings()
            ?.params
            ?.let { GlobalContext.get().get<Json>().decodeFromString<LocalInventoryParams?>(it) }

    suspend fun deleteAllStacks(productId: String) =
        qualityHourRepository.deleteAllStacks(productId)

    suspend fun fetchMovements(plu: String): List<ProductMovement> =
        ResponseToMovementsMapper(repository.fetchMovements(plu))

    suspend fun deleteProduct(productId: String) {
        qualityHourRepository.deleteProduct(productId)
    }

    // Merges stacks sharing an expiration date into one, summing their quantities.
    private fun List<ProductStack>.uniteStacksWithSameDate() = groupBy { it.expirationDate }
        .values.map { it.reduce { stackBase, stackAdditional ->
            stackAdditional.quantity?.let { stackBase.quantity = stackBase.quantity?.plus(it) }
            // The first stack of each group is modified in place and returned; a null quantity on
            // either stack leaves the base quantity as it was.
            stackBase
        } }

}
