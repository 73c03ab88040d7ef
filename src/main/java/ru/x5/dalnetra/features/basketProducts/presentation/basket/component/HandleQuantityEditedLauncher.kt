/*
 * Sends an edited quantity for one product to the basket update use case and writes the returned
 * items back into the component. The loading indicator stays up for the whole call and is hidden
 * even on failure. Errors are logged and shown on screen, but cancellation of the calling scope
 * still propagates.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class HandleQuantityEditedLauncher(
    private val screenComponent: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val loadingState: DefaultBasketComponent,
    private val basketComponent: DefaultBasketComponent,
    private val plu: String,
    private val quantity: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                loadingState.showLoading()
                // With no basket id, nothing is sent or updated. The Float is converted through
                // its string form, so 1.1f becomes 1.1 rather than 1.100000023841858.
                basketComponent.state.value.basketId?.let { basketId ->
                    val basketWithProducts = basketComponent.updateProductInBasketUseCase(
                        basketId, plu, quantity.toString().toDouble()
                    )
                    val updatedProducts = basketWithProducts.extendedBasketItems
                    // The cached product list and the screen state are both set from the same
                    // returned items.
                    basketComponent.products = updatedProducts
                    with(basketComponent) {
                        basketComponent.updateState { prevState ->
                            basketComponent.updateProducts(prevState, updatedProducts)
                        }
                    }
                }
            } finally {
                loadingState.hideLoading()
            }
        } catch (cause: Throwable) {
            Logger.e("", cause)
            // Only cancellation of this scope is rethrown; any other cancellation is shown as an
            // error.
            if (cause is CancellationException) scope.ensureActive()
            screenComponent.showError(showConfig, cause)
        }
    }
}
