/*
 * Returns the external pallet positions of one incoming, passing its id straight to the incomings
 * repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetExternalPalletPositionListUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(incomingId: Long): List<IncomingsPalletPosition> {
        return incomingsRepository.getExternalPalletPositionList(incomingId)
    }
}
