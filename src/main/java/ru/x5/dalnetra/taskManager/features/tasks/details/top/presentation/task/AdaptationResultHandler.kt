/*
 * Handles an auto-adaptation result for one top-task item: each branch first writes the item's
 * stock through changeItemStock, then shows the matching dialog. AddedItemsToBasket and Created
 * keep the item's current stock, while Released first asks updateProductFromGkUseCase for a fresh
 * value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation

internal suspend fun DefaultTopTaskComponent.handleAdaptationResult(topTaskItem: TopTaskItem, adaptationResult: AutoAdaptation.Result) {
    when (adaptationResult) {
        is AutoAdaptation.Result.AddedItemsToBasket -> {
            changeItemStock(
                topTaskItem = topTaskItem,
                stock = topTaskItem.stock,
            )
            runBlocking { addedItemsToBasketDialog() }
        }
        is AutoAdaptation.Result.Created -> {
            changeItemStock(
                topTaskItem = topTaskItem,
                stock = topTaskItem.stock,
            )
            runBlocking { showCreatedInGkErrorDialog(this@handleAdaptationResult) }
        }
        is AutoAdaptation.Result.Released -> {
            // Ошибка обновления из ГК только логируется, тогда берётся остаток позиции
            var updateItemStock: Float? = null
            // Any throwable from the Gk update except cancellation is logged and swallowed, so the stock change and
            // the success dialog still happen.
            try {
                // The lookup is keyed by topTaskItem.plu, whereas changeItemStock writes the item
                // by topTaskItem.id.
                updateItemStock = updateProductFromGkUseCase
                    .invoke(taskId, topTaskItem.plu)
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating instead of letting the stock
                // write and dialog run.
                throw e
            } catch (e: Throwable) {
                Logger.e("", e)
            }
            // Example: the use case returns 12f, so 12f is stored; if it returns null or throws,
            // topTaskItem.stock is used instead.
            changeItemStock(
                topTaskItem = topTaskItem,
                stock = updateItemStock ?: topTaskItem.stock,
            )
            // The dialog is requested only after the stock write has returned.
            runBlocking { showReleasedSuccessDialog(this@handleAdaptationResult) }
        }
    }
}
