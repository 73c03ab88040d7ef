/*
 * Saves corrected positions for an incoming by handing the incoming id and the position list
 * unchanged to the incomings repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class SaveCorrectedIncomingsPositionsUseCase(private val repository: IncomingsRepository) {
    suspend operator fun invoke(incomingId: Long, positions: List<CorrectedPositionToSave>) {
        // The function is declared as returning Unit, so this return only passes on the repository
        // call's Unit result.
        return repository.saveCorrectedIncomingsPositions(incomingId, positions)
    }
}
