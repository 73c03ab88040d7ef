/*
 * Loads the basket's products while a loading indicator shows. When a basket header comes back, it
 * stores the basket id and the item list in the component's state and products field. Failures are
 * logged and shown on the screen, except when this coroutine is cancelled.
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

internal suspend fun CoroutineScope.fetchBasketProductsWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingOwner: DefaultBasketComponent,
    basket: DefaultBasketComponent
) {
    runCatching {
        try {
            loadingOwner.showLoading()

            val basketProducts = basket.searchBasketProductsUseCase()
            val basketHeader = basketProducts.basketHeader
            // With no header, the id and the products stay as they were.
            if (basketHeader != null) {
                with(basket) {
                    updateStateBy { it.copy(isLoading = true) }
                    // Later deletes read basketId from state and do nothing while it is null.
                    updateState { it.updateBasketId(basketHeader.id) }
                }

                val productsResult = basketProducts.extendedBasketItems
                basket.products = productsResult
                with(basket) {
                    updateState { it.updateProducts(productsResult) }
                }
            }

        } finally {
            // Hidden in finally, so the indicator clears even when the use case throws.
            loadingOwner.hideLoading()
        }

    }.onFailure { throwable ->
        Logger.e("", throwable)
        // Rethrows if the coroutine itself was cancelled
        if (throwable is CancellationException) {
            // Rethrows only for cancellation of this coroutine; any other exception is displayed
            // as an error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, throwable)
    }
}
