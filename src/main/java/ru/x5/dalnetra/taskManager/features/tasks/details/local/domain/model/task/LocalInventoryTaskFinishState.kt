/*
 * A sealed set of finish states, so a when over them is exhaustive; the second also flags
 * unprocessed products.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

sealed interface LocalInventoryTaskFinishState {

    data object ReadyToFinish : LocalInventoryTaskFinishState

    data object ReadyToFinishHasNotProcessedProducts : LocalInventoryTaskFinishState

}
