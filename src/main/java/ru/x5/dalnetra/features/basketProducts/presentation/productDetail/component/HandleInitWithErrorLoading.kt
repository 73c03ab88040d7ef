/*
 * Fills the product detail screen from a basket item while a loading indicator shows. It stores
 * the basket id and item on the component and maps the item into screen state. Failures are logged
 * and shown through the component's error display, but a cancelled coroutine still propagates.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper.ProductDetailMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

private suspend fun DefaultProductDetailComponent.handleInitWithErrorLoading(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    basketId: Long,
    basketItem: ExtendedBasketItem
) {
    val result = try {
        try {
            showLoading()
            // The save handler later reads this id and item, so init must run first, or saving
            // does nothing.
            userBasketId = basketId
            extendedBasketItem = basketItem
            val detailProduct = ProductDetailMapper(basketItem)
            updateState { prevState -> prevState.updateProduct(detailProduct) }
        } finally {
            // Runs in finally so the indicator clears even when mapping or the state update
            // throws.
            hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows if the coroutine itself has been cancelled
        if (t is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { throwable ->
        component.showError(showConfig, throwable)
    }
}
