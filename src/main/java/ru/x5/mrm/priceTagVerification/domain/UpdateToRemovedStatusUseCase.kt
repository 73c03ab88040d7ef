/*
 * Reports a single product's tag as REMOVED_TAG. It uses the same repository call as batches and
 * wraps the product in a one-item list.
 */
package ru.x5.mrm.priceTagVerification.domain

import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.priceTagVerification.data.api.VerificationItemRequest
import ru.x5.mrm.priceTagVerification.data.repository.PriceTagVerificationRepository

class UpdateToRemovedStatusUseCase(
    private val repository: PriceTagVerificationRepository,
    private val storeProvider: StoreProvider
) {

    suspend operator fun invoke(product: Product) {
        val sapId = storeProvider.getSapCode()
        repository.updateProducts(
            arrayListOf(
                VerificationItemRequest(
                    product.article, product.name, "REMOVED_TAG",
                    sapId, product.newPrice, product.oldPrice
                )
            )
        )
    }
}
