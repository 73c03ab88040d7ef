/*
 * Marks one product of the current task with the NO_PRODUCT_AND_PRICE_TAG state by calling the
 * item-change use case with the task id and the product id taken from the intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState

class NoProductAction(
    private val component: DefaultManualTaskComponent,
    private val intent: ManualTaskComponent.Intent.NoProductClick,
) {
    suspend fun run() {
        component.changeItemUseCase.invoke(
            component.taskId,
            intent.productId,
            ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG,
        )
    }
}
