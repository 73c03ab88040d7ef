/*
 * Looks up a product by barcode and maps it to Product.Simple. When the repository returns null,
 * the mapper is skipped and null is returned.
 */
package ru.x5.mrm.checks.markingCheck.domain

import ru.x5.mrm.checks.markingCheck.data.MarkingCheckRepository
import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.checks.markingCheck.domain.model.mapper.ProductMapper

class FetchProductUseCase(private val repository: MarkingCheckRepository) {
    suspend operator fun invoke(barcode: String): Product.Simple? =
        repository.fetchProduct(barcode)?.let(ProductMapper::invoke)
}
