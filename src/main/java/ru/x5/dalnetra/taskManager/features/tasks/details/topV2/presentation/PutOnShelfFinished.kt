/*
 * Marks a product as checked in stock on the shelf, sending its stock as the printed price-tag
 * count, and routes any failure to handleAuraTasksError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

private suspend fun DefaultTopTaskV2Component.putOnShelfFinished(
    uiTopTaskProduct: UiTopTaskProduct,
) {
    val result = try {
        // A null stock is sent as 0f.
        setProductStatus(
            productId = uiTopTaskProduct.id,
            putOnShelfStatus = TopTaskProductStatusShelf.CHECKED_IN_STOCK,
            priceTagPrintedCount = uiTopTaskProduct.stock ?: 0f
        )
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Propagate cancellation if the calling coroutine itself was cancelled
        if (t is CancellationException) coroutineContext.ensureActive()
        // Failures other than a live cancellation are wrapped here, so the error handler runs
        // after the try block instead of the exception escaping.
        Result.failure(t)
    }
    result.onFailure { handleAuraTasksError(it) }
}
