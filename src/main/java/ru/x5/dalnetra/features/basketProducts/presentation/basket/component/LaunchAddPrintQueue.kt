/*
 * Queues every product the basket component currently holds for label printing, then confirms with
 * a snackbar, all while a loading indicator is shown. hideLoading sits in a finally block, so the
 * indicator is cleared on success, failure and cancellation alike. Any failure is logged and
 * wrapped in a Result, then passed to showError outside the try block. A cancellation is
 * propagated only when this coroutine's own job is cancelled.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_list_sent_to_print_queue
import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

internal suspend fun DefaultScreenMviComponent.launchAddPrintQueue(
    showErrorConfig: ShowErrorConfig,
    component: DefaultBasketComponent
) {
    val result = try {
        try {
            component.showLoading()
            // When products is null nothing is queued, yet the snackbar is still posted. A failure
            // on one product stops the loop and skips the snackbar.
            component.products?.forEach { product -> component.addProductToQueuePrintUseCase.invoke(product.plu, product.itemName, product.photo) }
            component.postMessage(
                SnackbarMessage(
                    getString(Res.string.feature_basket_list_sent_to_print_queue)
                )
            )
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
    // Only a failed Result reaches showError, and the success path shows nothing further.
    result.exceptionOrNull()?.let { throwable ->
        showError(showErrorConfig, throwable)
    }
}
