/*
 * Saves violations for a receipt by handing the receipt id and the violation list, here named
 * positions, unchanged to the repository's logistic-unit violation call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class SaveViolationsUseCase(private val incomingsRepository: IncomingsRepository) {
    suspend operator fun invoke(receiptId: Long, positions: List<Violation>) {
        incomingsRepository.saveLogisticUnitViolations(receiptId, positions)
    }
}
