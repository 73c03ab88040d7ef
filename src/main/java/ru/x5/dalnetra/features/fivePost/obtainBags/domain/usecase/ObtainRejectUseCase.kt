/*
 * Rejects obtaining a bag by passing its barcode and a rejection reason to the repository and
 * returning the reject result.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class ObtainRejectUseCase(
    private val repository: ObtainBagsRepository
) {
    suspend operator fun invoke(barcode: String, reason: ObtainRejectReason): ObtainRejectResult =
        repository.obtainReject(barcode, reason)
}
