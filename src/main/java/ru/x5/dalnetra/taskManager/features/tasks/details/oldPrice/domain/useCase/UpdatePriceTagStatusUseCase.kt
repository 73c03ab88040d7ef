/*
 * Sets the price tag type of one product within a task, forwarding the task id, product id and new
 * PriceTagType unchanged to the product repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceProductRepository

@Deprecated("")
class UpdatePriceTagStatusUseCase(
    private val repository: OldPriceProductRepository
) {
    suspend operator fun invoke(taskId: String, productId: String, newPriceTagType: PriceTagType) {
        repository.updateItemTagStatus(taskId, productId, newPriceTagType)
    }
}
