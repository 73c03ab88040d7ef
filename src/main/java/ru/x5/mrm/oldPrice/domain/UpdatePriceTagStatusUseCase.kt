/*
 * Sets a product's price tag type within a task by passing all three arguments straight to the
 * repository.
 */
package ru.x5.mrm.oldPrice.domain

import ru.x5.mrm.oldPrice.data.OldPriceProductRepository

class UpdatePriceTagStatusUseCase(
    private val repository: OldPriceProductRepository
) {
    suspend fun apply(taskId: String, productId: String, newPriceTagType: PriceTagType) {
        repository.updateItemTagStatus(taskId, productId, newPriceTagType)
    }
}
