/*
 * Handles quantity changes for cart goods shown in groups. It calls the injected update function,
 * rebuilds the grouped list from current state with the new quantity and cost, then stores it and
 * reports it through onUpdateItems. A good set to zero is removed, and a group left empty is
 * removed too. Failures are logged and passed to onError unless the coroutine itself was
 * cancelled.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultCartProductListComponent(
    componentContext: ComponentContext,
    private val updateItemCount: suspend (Int, String, String) -> UpdatedCartItem,
    private val onUpdateItems: (List<UiCartGoods>) -> Unit,
    private val onError: (Throwable) -> Unit
) : DefaultMviComponent<CartProductListComponent.Intent, CartProductListComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = CartProductListComponent.State()
), CartProductListComponent {

    override fun handleIntent(intent: CartProductListComponent.Intent) {
        when (intent) {
            is CartProductListComponent.Intent.ChangeQuantity -> {
                quantityChanging(intent.newQuantity, intent.goods)
            }
        }
    }

    private fun quantityChanging(newQuantity: Int, good: UiGoods) {
        launch {
            runCatching {
                // The third argument falls back to the plu when the good has no id.
                val updatedItem = updateItemCount(
                    newQuantity,
                    good.plu,
                    good.id ?: good.plu
                )
                // State is read after the suspending call returns, so the rebuild uses the list as
                // it is then, not as it was when the intent arrived.
                val newGoods = state.value.items.mapNotNull { uiGoods ->
                    val innerGoods = uiGoods.goods.mapNotNull {
                        // Matching is by plu, so every good with that plu in any group is changed,
                        // not just the tapped one.
                        if (it.plu == good.plu) {
                            // A quantity of zero or below drops the good.
                            if (newQuantity > 0) {
                                it.copy(
                                    quantity = newQuantity,
                                    cost = updatedItem.totalCost
                                )
                            } else {
                                null
                            }
                        } else {
                            it
                        }
                    }
                    if (innerGoods.isEmpty()) {
                        null
                    } else {
                        // Group cost is recomputed from its goods, null costs counting as 0.0:
                        // goods at 10.0 and 5.0, with the 5.0 one dropped, give 10.0.
                        uiGoods.copy(
                            goods = innerGoods,
                            cost = innerGoods.sumOf { it.cost ?: 0.0 }
                        )
                    }
                }
                // State is updated before the callback, so listeners see the same list.
                updateItems(newGoods)
                onUpdateItems(newGoods)
            }.onFailure {
                Logger.e("", it)
                // Rethrow if the coroutine itself was cancelled
                if (it is CancellationException) {
                    // This throws if the job is cancelled, skipping onError; otherwise the error
                    // is reported.
                    ensureActive()
                }
                onError(it)
            }
        }
    }

    override fun updateItems(items: List<UiCartGoods>) {
        updateState { it.copy(items = items) }
    }

}
