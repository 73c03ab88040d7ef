/*
 * Connects the product list screen to two repositories. Paged product data from the list
 * repository is mapped into domain Product objects, while product changes go through the
 * quality-hour repository. Adding or updating a product, deleting it and deleting its stacks are
 * each followed by notifyPagingUpdate so the paged flow can refresh. Callers page through products
 * with appendProducts and refreshProducts, passing their own page size.
 */
package ru.x5.mrm.qualityHour.productList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.inventory.adaptation.data.api.ItemResponse
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.qualityHour.data.QualityHourRepository
import ru.x5.mrm.qualityHour.productList.data.ProductListRepository
import ru.x5.mrm.qualityHour.productList.domain.mapper.EntityToProductMapper
import ru.x5.mrm.qualityHour.productList.domain.mapper.ProductToAddItemRequestMapper
import ru.x5.mrm.qualityHour.productList.domain.model.Product

class ProductListInteractor(
    private val qualityHourRepository: QualityHourRepository,
    private val repository: ProductListRepository
) {

    fun getProductsPagingData(
        departmentId: Int
    ): Flow<PagingState<Product>> = repository.getProductsPagingData(departmentId).map {
        // Each emitted state keeps its paging event, and its entities are converted one by one
        // into Products.
        PagingState(
            event = it.event,
            items = it.items.map(EntityToProductMapper::invoke)
        )
    }

    suspend fun notifyPagingUpdate() {
        repository.notifyPagerUpdate()
    }

    suspend fun getDepartmentNameById(departmentId: Int): String {
        // A missing department or null name goes to getOrDummy instead of being returned as null.
        return repository.getDepartmentById(departmentId)
            ?.name
            .getOrDummy()
    }

    suspend fun addOrUpdateProductByPlu(plu: String): Product? {
        return qualityHourRepository.addOrUpdateProduct(
            plu = plu
        )?.let(EntityToProductMapper::invoke)
            .also {
                notifyPagingUpdate()
            }
    }

    suspend fun deleteAllStacks(productId: String) {
        qualityHourRepository.deleteAllStacks(productId)
        notifyPagingUpdate()
    }

    suspend fun addToLocalInventory(product: Product): List<ItemResponse> =
        qualityHourRepository.addToLocalInventorySuspend(
            listOf(
                ProductToAddItemRequestMapper(product)
            )
        )

    suspend fun deleteLocallyAddedProducts(departmentId: Int) {
        // No paging update is sent here, unlike the deletions through the quality-hour repository.
        repository.deleteLocallyAddedProducts(
            departmentId = departmentId
        )
    }

    suspend fun appendProducts(pageSize: Int) {
        repository.appendProducts(pageSize)
    }

    suspend fun refreshProducts(pageSize: Int) {
        repository.refreshProducts(pageSize)
    }

    suspend fun deleteProduct(productId: String) {
        qualityHourRepository.deleteProduct(productId)
        notifyPagingUpdate()
    }
}
