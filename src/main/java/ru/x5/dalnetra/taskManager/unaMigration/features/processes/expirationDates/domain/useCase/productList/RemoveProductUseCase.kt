/*
 * Deletes one product by PLU through the repository on the caller's coroutine context, and lets
 * any repository failure reach the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

class RemoveProductUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(plu: String) {
        repository.removeProduct(plu)
    }
}
