/*
 * Looks up a product by barcode through the repository and converts its shelf life into a
 * ShelfLife counted in days.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.domain

import ru.x5.mrm.commonScanner.expirationCalculator.data.ExpirationCalculatorRepository
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit

class ExpirationCalculatorInteractor(
    private val repository: ExpirationCalculatorRepository,
) {

    suspend fun fetchProductShelfLife(barcode: String): ShelfLife? {
        // If the product or its shelf life is missing, the result is null; otherwise the value is
        // always labelled as days, whatever unit it came in.
        return repository.fetchProduct(barcode)?.shelfLife?.toInt()?.let {
            ShelfLife(unit = ShelfLifeUnit.DAY, value = it)
        }
    }
}
