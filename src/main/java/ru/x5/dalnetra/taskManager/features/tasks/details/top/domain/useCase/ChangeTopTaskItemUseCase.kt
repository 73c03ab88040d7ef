/*
 * Updates one task item through TopTaskRepository, converting the product and price-tag state
 * objects into the integer ids the repository takes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class ChangeTopTaskItemUseCase(private val repository: TopTaskRepository) {
    suspend operator fun invoke(
        taskId: String,
        itemId: String,
        actualStock: Float,
        productState: TaskItemProductState? = null,
        priceTagState: TaskItemPriceTagState? = null,
        isEnteredManually: Boolean = false,
        isTypesetting: Boolean? = null,
    ) {
        // A null state stays null through the safe call, so statusShelf or statusPriceTag is sent
        // as null, not as a default id; isTypesetting is passed under the repository's name
        // isTypeset.
        repository.updateItem(
            taskId = taskId,
            itemId = itemId,
            actualStock = actualStock,
            statusShelf = productState?.id,
            statusPriceTag = priceTagState?.id,
            isEnteredManually = isEnteredManually,
            isTypeset = isTypesetting,
        )
    }
}
