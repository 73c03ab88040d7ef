/*
 * Coordinates an expiration-date task for the presentation layer. It exposes the task as a flow of
 * mapped domain models with repeated values removed, and it triggers loads, item and task state
 * changes and reassignment updates through the task repository. It also looks up a scanned barcode
 * and moves a task item into the write-off basket. Most methods pass straight through to one
 * repository call. The write-off path chains two repositories: it registers the product first,
 * then uses the returned id and plu for the basket entry.
 */
package ru.x5.mrm.expirationDate.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.domain.basket.BasketRepository
import ru.x5.mrm.domain.basket.BasketType
import ru.x5.mrm.domain.basket.ItemInBasketRequest
import ru.x5.mrm.domain.basket.UpdateItemRequest
import ru.x5.mrm.domain.product.ProductRepository
import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.expirationDate.data.ExpirationDateRepository
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateItemStatusesRequest
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateStateRequest
import ru.x5.mrm.task.common.domain.model.TaskState

class ExpirationDateInteractor(
    private val repository: ExpirationDateRepository,
    private val productRepository: ProductRepository,
    private val basketRepository: BasketRepository
) {

    /**
     * Each emission is mapped before distinctUntilChanged, so a mapped task equal to the previous
     * one is dropped and never reaches collectors.
     */
    fun subscribeOnTask(taskId: String): Flow<ExpirationDateTask> {
        return repository
            .subscribeOnTask(taskId)
            .map { ExpirationDateTaskMapper(it) }
            .distinctUntilChanged()
    }

    suspend fun load(taskId: String) {
        repository.loadTask(taskId)
    }

    suspend fun updateProductState(taskId: String, productId: String, taskItemStackState: TaskItemStackState?) {
        // A null state is still sent, as a request with a null code, rather than skipped.
        val request = ExpirationDateTaskUpdateItemStatusesRequest(taskItemStackState?.code)
        repository.updateItemStatuses(taskId, productId, request)
    }

    suspend fun updateTaskAfterReassigned(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }

    suspend fun getScannedProduct(scannedBarCode: String): ScannedProduct? {
        val product = repository.getProductsFromGk(listOf(scannedBarCode))
            .firstOrNull()
        // Only the first lookup result is used, and the method returns null when nothing matches
        // or when either article or fullName is missing.
        if (product?.article != null && product.fullName != null) {
            return ScannedProduct(product.article!!, product.fullName!!)
        }
        return null
    }

    suspend fun changeTaskState(taskId: String, state: TaskState) {
        // The state goes over the wire as the lowercased enum constant name.
        repository.changeTaskState(taskId, ExpirationDateTaskUpdateStateRequest(state.name.toDefaultLowerCase()))
    }

    suspend fun addProductToWriteOffBasket(taskItem: ExpirationDateTaskItem) {
        val productResponse = productRepository.addOrUpdateItems(listOf(
                ProductRequest(
                    plu = taskItem.plu,
                    title = taskItem.name,
                    categoryCode = taskItem.categoryCode,
                    price = taskItem.sellingPrice,
                    oldPrice = taskItem.regularPrice,
                    unit = taskItem.unit.code
                )
            )
        )
        // An empty response from the product service ends the call quietly and leaves the basket
        // untouched.
        if (productResponse.isEmpty()) return
        // Only the first returned product is added, marked with REQUIRED status; the final
        // positional argument is passed as null.
        basketRepository.addItemsToBasket(
            basketType = BasketType.WRITE_OFF,
            items = listOf(
                UpdateItemRequest(
                    id = productResponse.first().id,
                    plu = productResponse.first().plu,
                    itemInBasket = ItemInBasketRequest(
                        status = BasketItemStatus.REQUIRED.id
                    ),
                    null
                )
            )
        )
    }
}
