/*
 * Deletes the product with the given plu from the current basket while a loading indicator shows,
 * then puts the returned items in the products field and in state. Failures are logged and shown
 * on the screen, except when this coroutine is cancelled.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun CoroutineScope.deleteProductWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingOwner: DefaultBasketComponent,
    basket: DefaultBasketComponent,
    plu: String
) {
    runCatching {
        try {
            loadingOwner.showLoading()

            // With no basket id in state, nothing is deleted and the call only shows and hides the
            // loading indicator.
            val basketId = basket.state.value.basketId
            if (basketId != null) {
                val updatedProducts = basket.deleteProductInBasketUseCase(
                    basketId,
                    plu
                ).extendedBasketItems
                basket.products = updatedProducts
                with(basket) {
                    updateState { prevState -> prevState.updateProducts(updatedProducts) }
                }
            }

        } finally {
            // Runs before onFailure, so the indicator is hidden on success, failure and
            // cancellation.
            loadingOwner.hideLoading()
        }

    }.onFailure { throwable ->
        Logger.e("", throwable)
        // Rethrows if the coroutine itself was cancelled
        if (throwable is CancellationException) {
            // Throws only if this coroutine is cancelled. A CancellationException from anywhere
            // else is shown as an ordinary error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, throwable)
    }
}
