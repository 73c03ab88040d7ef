/*
 * Sends a rejection of obtaining the parcel with the given barcode, together with an
 * ObtainRejectReason, to InventoryRepository and returns its ObtainRejectResult unchanged.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class ObtainRejectUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(
        barcode: String,
        reason: ObtainRejectReason,
    ): ObtainRejectResult = repository.obtainReject(barcode, reason)
}
