/*
 * Writes one top-task item's count through changeTopTaskItemUseCase, always marking it
 * CHECKED_NOT_IN_STOCK with LABEL_SET and applying the change to that item only.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem

internal suspend fun DefaultTopTaskComponent.changeItemStock(topTaskItem: TopTaskItem, stock: Float?) {
    // A null stock is written as count 0f, and the item is addressed by topTaskItem.id under the
    // component's taskId.
    changeTopTaskItemUseCase.invoke(
        id = taskId,
        plu = topTaskItem.id,
        count = stock ?: 0f,
        workSituation = TaskItemProductState.CHECKED_NOT_IN_STOCK,
        typeLabel = TaskItemPriceTagState.LABEL_SET,
        applyToAll = false,
    )
}
