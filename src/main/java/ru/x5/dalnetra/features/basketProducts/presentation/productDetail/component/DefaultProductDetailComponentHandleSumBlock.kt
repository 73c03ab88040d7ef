/*
 * Adds a newly counted amount to the product's current quantity, saves it to the basket and then
 * goes back. A loading indicator is shown during this work, and an error is shown if anything
 * fails. The indicator belongs to loadingComponent, while the basket data, the update call and the
 * navigation come from component.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

private suspend fun DefaultScreenMviComponent.handleSumBlock(
    showConfig: ShowErrorConfig,
    loadingComponent: DefaultProductDetailComponent,
    component: DefaultProductDetailComponent,
    counted: Float,
) {
    val result = try {
        loadingComponent.showLoading()
        try {
            val userBasketId = component.userBasketId
            val plu = component.extendedBasketItem?.plu
            // Converting through the string keeps the decimal as printed: 0.1f gives 0.1, not
            // 0.10000000149011612, so with quantity 2.0 the sum is 2.1.
            val sum = counted.toString().toDouble() + (component.state.value.detailProduct?.quantity ?: 0.0)
            // If either value is null, nothing is saved and nothing navigates, yet the outcome
            // still counts as success.
            if (userBasketId != null && plu != null) {
                component.updateProductInBasketUseCase(
                    userBasketId,
                    plu,
                    sum,
                )
                component.route(ProductDetailComponent.Route.Back)
            }
        } finally {
            loadingComponent.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // A cancelled coroutine must not go on to show the error
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { throwable ->
        showError(showConfig, throwable)
    }
}
