/*
 * Contract that adapts one task item and reports the outcome through a suspending callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem

@Deprecated("")
interface AutoAdaptation {
    suspend fun adapt(item: TopTaskItem, onResult: suspend (AutoAdaptation.Result) -> Unit)

    /**
     * Closed set of outcomes, so a when over Result needs no else branch.
     */
    sealed class Result {
        object AddedItemsToBasket : Result()
        object Created : Result()
        object Released : Result()
    }
}
