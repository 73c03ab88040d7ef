/*
 * Turns scanned barcodes into a result with counters: it loads the matching products, saves a
 * verification status derived from each product's price-tag type, and returns the products with
 * scanned and invalid counts. Fetching must finish before the status write, since the write uses
 * the fetched list. When nothing matches, it skips the write and returns all-zero counters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagVerificationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.ProductWithPriceTagStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.ProductsWithCounter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.repository.PriceTagVerificationRepository

@Deprecated("")
internal class PriceTagVerificationUseCase(
    private val repository: PriceTagVerificationRepository
) {
    /**
     * The counters come from list sizes. For example, 5 barcodes that match 3 products give
     * invalidProductsCount 5 - 3 = 2 and scannedProductCount 5.
     */
    suspend operator fun invoke(
        barcodes: List<String>
    ): ProductsWithCounter {
        val products = repository.fetchProducts(barcodes)
        // With no matches, scannedProductCount is 0 even when barcodes were passed, and the
        // repository is never asked to update anything.
        if (products.isEmpty()) return ProductsWithCounter(
            invalidProductsCount = 0,
            scannedProductCount = 0,
            products = emptyList(),
        )

        updateProductsStatus(products)

        return ProductsWithCounter(
            invalidProductsCount = barcodes.size - products.size,
            scannedProductCount = barcodes.size,
            products = products,
        )
    }

    /**
     * Builds one status per product and saves them all in a single repository call.
     */
    private suspend fun updateProductsStatus(products: List<Product>) {
        repository.updateProductsPriceTagStatus(
            products.map {
                ProductWithPriceTagStatus(
                    product = it,
                    status = when(it.priceTagType) {
                        PriceTagType.CHANGE_TAG -> PriceTagVerificationStatus.CHANGE_TAG
                        PriceTagType.REMOVE_TAG -> PriceTagVerificationStatus.REMOVE_TAG
                        PriceTagType.CORRECT_TAG -> PriceTagVerificationStatus.CORRECT_TAG
                        PriceTagType.CORRECTED_TAG -> PriceTagVerificationStatus.CORRECTED_TAG
                        // A product without a tag is recorded as a scanned item, not under a
                        // tag-named status.
                        PriceTagType.PRODUCT_WITHOUT_TAG -> PriceTagVerificationStatus.SCANNED_ITEM
                        PriceTagType.REMOVED_TAG -> PriceTagVerificationStatus.REMOVED_TAG
                        PriceTagType.SCAN_TAG -> throw NotImplementedError()
                        PriceTagType.NO_PRODUCT_TAG -> throw NotImplementedError()
                    }
                )
            }
        )
    }
}
