/*
 * Looks up one expiration-dates product by its PLU through the repository and returns it as is;
 * any failure from the repository propagates to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class FetchExpirationDatesProductUseCase(private val expirationDatesRepository: ExpirationDatesRepository) {

    suspend operator fun invoke(plu: String): Product {
        return expirationDatesRepository.getExpirationDatesProduct(plu)
    }
}
