/*
 * Loads EVSD certificates for one pallet of a receipt, narrowed by a position-level EvsdFilter.
 * The incomings repository's getEsvdCertificate does all the work, and its list is returned
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetEvsdCertificatesUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(
        receiptId: Long,
        palletId: String,
        filter: IncomingsPalletPosition.EvsdFilter
    ): List<EvsdCertificate> = repository.getEsvdCertificate(
        receiptId = receiptId,
        palletId = palletId,
        filter = filter
    )

}
