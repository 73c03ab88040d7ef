/*
 * Reports a batch of fixed price tags to the repository with status CORRECTED_TAG. Each item is
 * stamped with the current store's SAP code.
 */
package ru.x5.mrm.priceTagVerification.domain

import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.priceTagVerification.data.api.VerificationItemRequest
import ru.x5.mrm.priceTagVerification.data.repository.PriceTagVerificationRepository

class UpdateToCorrectedStatusUseCase(
    private val repository: PriceTagVerificationRepository,
    private val storeProvider: StoreProvider
) {

    suspend operator fun invoke(products: List<CorrectPriceTagItem>) {
        // The code is read once before mapping, so every item in the batch carries the same store
        // code.
        val sapId = storeProvider.getSapCode()
        repository.updateProducts(products.map { product ->
            VerificationItemRequest(product.plu, product.pluName, "CORRECTED_TAG", sapId, product.price, product.wrongPrice)
        })
    }
}
