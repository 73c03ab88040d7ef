/*
 * Turns a scanned barcode into a shelf life by fetching the product from the repository and
 * repackaging its shelf-life number in days.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.usecases

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.repository.ExpirationCalculatorRepository

@Deprecated("")
internal class ExpirationCalculatorUseCase(
    private val repository: ExpirationCalculatorRepository,
) {

    suspend operator fun invoke(barcode: String): ShelfLife? {
        val product = repository.fetchProduct(barcode)
        // A missing product or a missing shelf life yields null; otherwise only the number is
        // kept, so a value of 30 becomes ShelfLife(DAY, 30).
        return product?.shelfLife?.let {
            ShelfLife(ShelfLifeUnit.DAY, it.value)
        }
    }
}
