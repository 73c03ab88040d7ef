/*
 * Runs the repository's obtain check for a barcode and returns its ObtainCheckResult without
 * interpreting the outcome.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class ObtainCheckUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(barcode: String): ObtainCheckResult = repository.obtainCheck(barcode)
}
