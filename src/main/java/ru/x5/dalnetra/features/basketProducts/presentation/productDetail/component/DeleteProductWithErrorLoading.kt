/*
 * Deletes the current basket item: shows loading, calls the delete use case with the detail
 * component's basket id and item PLU, then navigates back. Errors from either step are folded into
 * a Result and handed to the screen's error display once loading is hidden.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DeleteProductWithErrorLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val loadingComponent: DefaultProductDetailComponent,
    private val detailComponent: DefaultProductDetailComponent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is always hidden; any failure is logged and then shown to the user.
        val result = try {
            try {
                loadingComponent.showLoading()
                // If the basket id or PLU is null, nothing is deleted, there is no navigation, and
                // the call still counts as success.
                detailComponent.userBasketId?.let { basketId ->
                    detailComponent.extendedBasketItem?.plu?.let { plu ->
                        detailComponent.deleteProductInBasketUseCase.invoke(
                            basketId,
                            plu,
                        )
                        // Navigation happens only after the delete returns normally, so a throw
                        // leaves the user on this screen.
                        detailComponent.route(ProductDetailComponent.Route.Back)
                    }
                }
            } finally {
                loadingComponent.hideLoading()
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // ensureActive rethrows when this coroutine itself was cancelled, so no error is shown
            // then; a cancellation exception from elsewhere becomes an ordinary failure.
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        result.exceptionOrNull()?.let { throwable ->
            screen.showError(showConfig, throwable)
        }
    }
}
