/*
 * Marks one product as checked in stock through the component and sends any failure to the
 * component's error handler instead of letting it escape. A missing stock value is sent as 0.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

private class InStockButtonClickHandler(
    private val component: DefaultTopTaskV2Component,
    private val product: UiTopTaskProduct
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = try {
            component.setProductStatus(
                product.id,
                TopTaskProductStatusShelf.CHECKED_IN_STOCK,
                product.stock ?: 0f
            )
            Result.success(Unit)
        } catch (th: Throwable) {
            Logger.e("", th)
            // Rethrows if the coroutine itself was cancelled
            if (th is CancellationException)
                // If the scope is no longer active, this rethrows and the cancellation propagates.
                // If the scope is still active, the exception came from elsewhere and is reported
                // as an ordinary failure.
                scope.ensureActive()
            Result.failure(th)
        }
        // Runs outside the try, so an exception thrown by the error handler itself is not caught
        // here.
        result.exceptionOrNull()?.let { component.handleAuraTasksError(it) }
    }
}
