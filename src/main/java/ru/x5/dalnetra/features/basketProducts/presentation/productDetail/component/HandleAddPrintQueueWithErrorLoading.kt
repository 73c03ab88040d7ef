/*
 * Adds the current product's price tag to the print queue, with a loading indicator and error
 * handling around it. The PLU and photo come from the extended basket item and the name from the
 * state's detail product, and a snackbar confirms the addition. Any exception, including one from
 * resolving the snackbar text, becomes a failed Result that is shown on screen after loading is
 * hidden.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_price_tag_added_to_print_queue
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class HandleAddPrintQueueWithErrorLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val loadingComponent: DefaultProductDetailComponent,
    private val detailComponent: DefaultProductDetailComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is always hidden; any failure is logged and then shown to the user.
        val result = try {
            try {
                loadingComponent.showLoading()
                // With no extended basket item, nothing is queued, no snackbar is posted, and the
                // result is success.
                detailComponent.extendedBasketItem?.let { extendedBasketItem ->
                    detailComponent.state.value.detailProduct?.let { product ->
                        detailComponent.addProductToQueuePrintUseCase.invoke(
                            productPlu = extendedBasketItem.plu,
                            productName = product.name,
                            productPriceTagImage = extendedBasketItem.photo
                        )
                    }
                    // An exception from the queue call skips this message and goes to the catch.
                    // getString suspends to load the localized text.
                    detailComponent.postMessage(
                        SnackbarMessage(
                            getString(Res.string.feature_basket_price_tag_added_to_print_queue)
                        )
                    )
                }
            } finally {
                loadingComponent.hideLoading()
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                // This rethrows if this coroutine was cancelled, which skips the error display;
                // other cancellation exceptions are shown like any failure.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        result.exceptionOrNull()?.let { throwable ->
            screen.showError(showConfig, throwable)
        }
    }
}
