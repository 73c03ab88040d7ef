/*
 * Assigns one given verification status to every product in a list and saves them all through the
 * repository in a single call, whatever each product's price-tag type is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagVerificationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.ProductWithPriceTagStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.repository.PriceTagVerificationRepository

@Deprecated("")
internal class UpdateProductsPriceTagStatusUseCase(
    private val repository: PriceTagVerificationRepository
) {
    suspend operator fun invoke(
        products: List<Product>,
        status: PriceTagVerificationStatus,
    ) {
        // Every product gets the same status, so the caller decides the outcome for the whole
        // batch.
        repository.updateProductsPriceTagStatus(products.map {
            ProductWithPriceTagStatus(
                product = it, status =  status,
            )
        })
    }
}
