/*
 * Sends a barcode and a reject reason to the repository.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class ObtainRejectUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Returns its ObtainRejectResult unchanged, without checking the barcode or the reason first.
     */
    suspend operator fun invoke(barcode: String, reason: ObtainRejectReason): ObtainRejectResult =
        repository.obtainReject(barcode, reason)
}
