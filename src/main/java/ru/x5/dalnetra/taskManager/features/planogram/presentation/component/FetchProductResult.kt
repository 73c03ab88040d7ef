/*
 * Calls the product use case for a PLU and wraps the possibly null product, or the logged error,
 * in a Result.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product
import java.util.concurrent.CancellationException

internal suspend fun DefaultPlanogramComponent.fetchProductResult(plu: String): Result<Product?> =
    try {
        Result.success(fetchProductUseCase(plu))
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // A cancellation of the caller is rethrown instead of being wrapped
        if (throwable is CancellationException) {
            // Throws only when this coroutine's job is cancelled; otherwise the caught
            // CancellationException is returned as a failure like any other error.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(throwable)
    }
