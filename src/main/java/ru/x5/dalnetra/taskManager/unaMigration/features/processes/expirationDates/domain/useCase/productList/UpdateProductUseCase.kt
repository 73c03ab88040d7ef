/*
 * Saves a changed Product through the repository on the caller's coroutine context and returns
 * nothing; any repository failure reaches the caller unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

class UpdateProductUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(product: Product) {
        repository.updateProduct(product)
    }
}
