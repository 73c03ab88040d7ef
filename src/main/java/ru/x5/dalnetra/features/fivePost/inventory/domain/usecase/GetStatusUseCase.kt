/*
 * Fetches a parcel's StatusResult by barcode, and its scanId is what ScanParcelForInventoryUseCase
 * expects instead of the barcode.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.StatusResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetStatusUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(barcode: String): StatusResult = repository.getStatus(barcode)
}
