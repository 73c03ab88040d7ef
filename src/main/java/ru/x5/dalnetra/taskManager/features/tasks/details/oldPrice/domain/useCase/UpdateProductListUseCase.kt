/*
 * Turns scanned codes into products saved on a task and reports how many codes matched a product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceProductRepository

@Deprecated("")
class UpdateProductListUseCase(
    private val repository: OldPriceProductRepository
) {
    suspend operator fun invoke(
        taskId: String,
        barCodeList: List<String>
    ): UpdateProductListResult {
        val domainPriceChecks = repository.loadItemList(barCodeList)
        val gkProducts = repository.mapToGkProducts(domainPriceChecks)

        // Saves every mapped product, including those whose plu is null.
        repository.updateItemList(taskId, gkProducts)

        // Unlike the set below, this list keeps duplicates, so resolvedProductPluList may repeat a
        // plu.
        val resolvedProductPlus = gkProducts.mapNotNull { it.plu }
        val resolvedProductPluSet = resolvedProductPlus.toSet()
        // Barcodes and articles of price checks whose article was resolved to a product
        val resolvedIdentifiers = domainPriceChecks.asSequence()
            .filter { resolvedProductPluSet.contains(it.article) }
            .flatMap { sequenceOf(it.barcodeId, it.article) }
            .filterNotNull()
            .toSet()

        // A code is valid if it equals the barcode or article of a resolved check, and repeated
        // codes count separately; for codes A and B where only A's check has article 100 and a
        // product with plu 100 exists, the identifiers are {A, 100} and the count is 1.
        val invalidProductCount = barCodeList.count { barcode ->
            barcode !in resolvedIdentifiers
        }

        return UpdateProductListResult(
            invalidProductsCount = invalidProductCount,
            scannedProductCount = barCodeList.size,
            resolvedProductPluList = resolvedProductPlus
        )
    }
}
