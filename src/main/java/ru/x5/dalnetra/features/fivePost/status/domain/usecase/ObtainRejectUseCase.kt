/*
 * Rejects obtaining the parcel with the given barcode for a stated ObtainRejectReason via
 * StatusRepository.obtainReject, returning ObtainRejectResult unchanged; repository exceptions
 * reach the caller.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class ObtainRejectUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(barcode: String, reason: ObtainRejectReason): ObtainRejectResult {
        return repository.obtainReject(barcode, reason)
    }
}
