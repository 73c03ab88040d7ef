/*
 * Runs one item through a state machine that ends by handing a result to the callback. It first
 * asks GK to create a local inventory for the item's PLU, then either releases that inventory or,
 * if GK rejects creation, adds the item to the local inventory basket. The three private fields
 * hold the progress; each branch updates them and calls adapt again until FINISH. Network calls
 * run on Dispatchers.IO, and a 401 or any non-GK error is rethrown to the caller.
 */
package ru.x5.mrm.top.adaptation

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.localInventory.LocalInventoryPosition
import ru.x5.mrm.gk.model.localInventory.LocalInventoryRequest
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.top.v2.domain.TopTaskItem

internal class AutoAdaptationImpl(
    private val localInventoryApi: InventoryLocalApi,
    private val gkAuthApi: GkAuthApi,
    private val userProvider: UserProvider,
) : AutoAdaptation {

    /**
     * Assigned only on the way into FINISH, which dereferences it with !!, so every path to FINISH
     * must set it first.
     */
    private var currentResult: AutoAdaptation.Result? = null
    /**
     * Assigned only after a successful create, which is the only path into RELEASE.
     */
    private var inventoryId: Long? = null
    /**
     * Nothing resets it after FINISH, so a later call on the same instance goes straight to
     * reporting the stored result.
     */
    private var currentState: State = State.CREATE

    override suspend fun adapt(
        item: TopTaskItem,
        onResult: suspend (AutoAdaptation.Result) -> Unit
    ) {
        // Example trace: create fails with HTTP 500, giving CREATE, then ADD_ITEMS_TO_BASKET, then
        // FINISH with AddedItemsToBasket; create succeeds and release fails with 500, giving
        // CREATE, then RELEASE, then FINISH with Created.
        when (currentState) {
            State.CREATE -> {
                runCatching { createLocalInventoryInGk(item) }
                    .onFailure {
                        // Only a GK HTTP error with a code other than 401 falls back to the
                        // basket; a 401 or any other exception escapes adapt.
                        if (it is GkHttpException && it.responseCode != 401) {
                            // Если GK отклонил создание (кроме 401), добавляем товар в корзину локальной инвентаризации
                            currentState = State.ADD_ITEMS_TO_BASKET
                            adapt(item, onResult)
                        } else {
                            throw it
                        }
                    }
                    .onSuccess { createdInventoryId ->
                        inventoryId = createdInventoryId
                        currentState = State.RELEASE
                        adapt(item, onResult)
                    }
            }

            State.ADD_ITEMS_TO_BASKET -> {
                addItemsToLocalInventoryBasket(item)
                currentState = State.FINISH
                currentResult = AutoAdaptation.Result.AddedItemsToBasket
                adapt(item, onResult)
            }

            State.RELEASE -> {
                // A non-401 rejection here leaves the created inventory in place and reports
                // Created instead of Released.
                runCatching { releaseLocalInventoryInGk(inventoryId!!) }
                    .onFailure {
                        if (it is GkHttpException && it.responseCode != 401) {
                            currentState = State.FINISH
                            currentResult = AutoAdaptation.Result.Created
                            adapt(item, onResult)
                        } else {
                            throw it
                        }
                    }
                    .onSuccess {
                        currentState = State.FINISH
                        currentResult = AutoAdaptation.Result.Released
                        adapt(item, onResult)
                    }
            }

            State.FINISH -> onResult(currentResult!!)
        }
    }

    private suspend fun createLocalInventoryInGk(item: TopTaskItem) =
        withContext(Dispatchers.IO) {
            // A single timestamp feeds both the date and the date-time strings, so they always
            // agree.
            val now = LocalDateTime.now()
            val date = now.format(DateTimePattern.DD_MM_YYYY)
            val description = "MRM - ${userProvider.getUsername()}"
            val descriptionDate = now.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS)

            val request = LocalInventoryRequest(
                name = description,
                date = date,
                dateTime = descriptionDate,
                positions = listOf(
                    LocalInventoryPosition(
                        article = item.plu.toInt(),
                        quantity = 0F,
                        withDependentArticles = true
                    )
                )
            )
            gkAuthApi.createLocalInventorySuspend(request).id
        }

    private suspend fun addItemsToLocalInventoryBasket(item: TopTaskItem) =
        withContext(Dispatchers.IO) {
            localInventoryApi.addItemsInBasketSuspend(
                listOf(
                    AddItemRequest(
                        plu = item.plu,
                        title = item.name,
                        category = item.categoryCode,
                        oldPrice = item.regularPrice,
                        price = item.sellingPrice,
                        unit = item.unit?.code ?: ProductUnit.ST.code,
                        stock = item.stock
                    )
                )
            )
        }

    private suspend fun releaseLocalInventoryInGk(inventoryId: Long) = withContext(Dispatchers.IO) {
        gkAuthApi.releaseLocalInventorySuspend(inventoryId)
    }

    private enum class State {
        CREATE,
        ADD_ITEMS_TO_BASKET,
        RELEASE,
        FINISH,
    }
}
