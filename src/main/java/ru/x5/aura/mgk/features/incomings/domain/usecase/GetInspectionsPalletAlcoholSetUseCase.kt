/*
 * Returns the alcohol-set inspection entries for one position of an incoming, delegating to the
 * incomings repository with named arguments and no processing of its own.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetInspectionsPalletAlcoholSetUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(incomingId: Long, positionId: String): List<InspectionsPalletPositionAlcoholSet> {
        return repository.getInspectionsPalletAlcoholSet(incomingId = incomingId, positionId = positionId)
    }

}
