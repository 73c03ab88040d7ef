/*
 * Lists the positions on one pallet of an internal incoming, optionally narrowed by a barcode,
 * through a single incomings repository call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetInternalPalletPositionListUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Barcode may be null and is forwarded as is, so what a null barcode means is decided by the
     * repository.
     */
    suspend operator fun invoke(
        incomingId: Long,
        palletId: String,
        barcode: String?,
    ): List<IncomingsPalletPosition> {
        return incomingsRepository.getInternalPalletPositionList(
            incomingId = incomingId,
            palletId = palletId,
            barcode = barcode
        )
    }
}
