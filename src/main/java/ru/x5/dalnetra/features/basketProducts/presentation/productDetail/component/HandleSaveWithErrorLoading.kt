/*
 * Saves an edited quantity for the basket item stored during init, with a loading indicator shown,
 * then navigates back. If the basket id or plu is null, nothing is saved and nothing navigates,
 * yet the call counts as success. Errors are handled as in init.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

private suspend fun DefaultProductDetailComponent.handleSaveWithErrorLoading(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    counted: Float
) {
    val result = try {
        try {
            showLoading()
            val basketId = userBasketId
            val plu = extendedBasketItem?.plu

            if (basketId != null && plu != null) {
                // Going through the string keeps the Float's shown decimal: 0.1f becomes 0.1, not
                // 0.10000000149011612 from direct widening.
                updateProductInBasketUseCase(basketId, plu, counted.toString().toDouble())
                // Reached only if the update returns normally, so a failed save keeps the screen
                // open.
                route(ProductDetailComponent.Route.Back)
            }
        } finally {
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
