/*
 * Adds a product, given by its code and quantity, to the basket whose id is in the component's
 * current state. The returned basket's items then replace both the component's product list and
 * its screen state. Loading is hidden in a finally block, and errors are logged, wrapped in a
 * Result and shown, as in the print-queue action.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

internal suspend fun DefaultScreenMviComponent.launchAddProduct(
    showErrorConfig: ShowErrorConfig,
    component: DefaultBasketComponent,
    plu: String,
    quantity: Float,
) {
    val result = try {
        try {
            component.showLoading()
            // With no basket id, no request is made and no error is shown. Quantity 0.1f becomes
            // 0.1 here, rather than the 0.10000000149011612 that direct widening would give.
            component.state.value.basketId?.let { basketId ->
                val newBasket =
                    component.addProductToBasketUseCase(
                        basketId.toLong(),
                        plu,
                        // Converted through its text form so the double keeps the float's decimal value
                        quantity.toString().toDouble()
                    )

                val updatedProducts = newBasket.extendedBasketItems
                // The product list is stored on the component as well as in state, because
                // launchAddPrintQueue reads component.products when queuing labels.
                component.products = updatedProducts
                with(component) {
                    // The new state is derived from the previous one inside updateState, so the
                    // new items are merged into the latest state.
                    updateState { prevState ->
                        updateProducts(prevState, updatedProducts)
                    }
                }
            }
        } finally {
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // A cancellation of this coroutine itself is propagated; any other failure is reported below
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { throwable ->
        showError(showErrorConfig, throwable)
    }
}
