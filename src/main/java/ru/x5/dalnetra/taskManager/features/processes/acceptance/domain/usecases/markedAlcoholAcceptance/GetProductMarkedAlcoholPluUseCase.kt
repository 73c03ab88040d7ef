/*
 * Maps a scanned barcode to the product article that callers use as its PLU, by looking up the
 * item in the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class GetProductMarkedAlcoholPluUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(barcode: String): String? {
        val product = repository.getItem(barcode)
        // Prefers articleOfSingle and falls back to article when it is null. The result is null
        // when the item is not found or when both fields are null.
        return product?.articleOfSingle ?: product?.article
    }
}
