/*
 * Passes top-task operations through to the repository, reshaping data on the way in and out. The
 * task subscription turns each stored emission into a domain Task, using the current
 * auto-adaptation permission, and leaves out items marked absent in Gk. Item changes are packed
 * into a shelf-check request before they reach the repository. Barcode lookups in Gk are reduced
 * to a GkProduct that carries a price-tag action.
 */
package ru.x5.mrm.top.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.top.data.TopRepository
import ru.x5.mrm.top.data.api.ChangeCheckShelfItemRequest
import ru.x5.mrm.top.domain.model.GkProduct
import ru.x5.mrm.top.domain.model.Task
import ru.x5.mrm.top.domain.model.TaskItem
import ru.x5.mrm.userPermission.permissions.task.top.TopTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class TopInteractor(
    private val repository: TopRepository,
    private val userPermissionProvider: UserPermissionProvider
) {

    suspend fun loadTask(taskId: String) = repository.loadTask(taskId)

    fun subscribeOnTopTask(taskId: String): Flow<Task> =
        repository.subscribeOnTopTask(taskId)
            .map {
                // The permission is read again on every emission, so a change in grants takes
                // effect with the next database update rather than at subscription time.
                val task = TopTaskMapper(
                    it,
                    userPermissionProvider.isUserPermissionGranted(TopTaskPermissionType.CHECK_SHELF_TASK_AUTO_ADAPTATION)
                )
                // Only items present in Gk reach subscribers.
                task.copy(items = task.items.filterNot { taskItem -> taskItem.isAbsentInGk })
            }


    suspend fun sendToGK(plu: String): Long {
        return repository.sendToGK(plu)
    }

    suspend fun addToLocalInventory(product: TaskItem) {
        return repository.addToLocalInventory(TaskItemToAddItemRequestMapper(product))
    }

    suspend fun updateItemsFromGk(taskId: String) {
        repository.updateProductsFromGk(taskId)
    }

    suspend fun releaseLocalInventory(inventoryId: Long) {
        repository.releaseLocalInventory(inventoryId)
    }

    suspend fun changeItem(
        taskId: String,
        itemId: String,
        plu: String,
        productState: TaskItemProductState?,
        priceTagState: TaskItemPriceTagState?,
        isUpdateFromGk: Boolean = false,
        isEnteredManually: Boolean = false,
        isTypeset: Boolean = false
    ) {
        // A null state is sent as a null id. isTypeset is sent only when true, so false becomes
        // null in the request.
        val requestBody = ChangeCheckShelfItemRequest(
            id = itemId,
            statusShelf = productState?.id,
            statusPriceTag = priceTagState?.id,
            isEnteredManually = isEnteredManually,
            isTypeset = if (isTypeset) true else null
        )
        repository.changeItem(taskId, plu, requestBody, isUpdateFromGk)
    }

    suspend fun changeTaskState(taskId: String, newState: StateType, isForce: Boolean? = null) {
        repository.changeTaskState(taskId, newState, isForce)
    }

    suspend fun getProductFromGk(taskId: String, scannedBarCode: String): GkProduct {
        val response = repository.getProductFromGk(taskId, scannedBarCode)
        val responseItem = response.firstOrNull()
        // An empty response and a NOT_FOUND first entry both give a default GkProduct. Only the
        // first entry of the response is ever examined.
        return if (responseItem == null || responseItem.verificationStatus == VerificationStatus.NOT_FOUND) {
            GkProduct()
        } else {
            val verificationStatus = responseItem.verificationStatus
            GkProduct(
                plu = responseItem.article,
                name = responseItem.fullName,
                priceTagActionType = when {
                    // A correct price tag needs no action and an incorrect one needs a change. Any
                    // other status leaves the action null.
                    verificationStatus == VerificationStatus.PRICE_TAG_CORRECT -> PriceTagActionType.NOTHING
                    verificationStatus == VerificationStatus.PRICE_TAG_INCORRECT -> PriceTagActionType.CHANGE
                    else -> null
                }
            )
        }
    }
}
