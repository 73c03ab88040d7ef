/*
 * Loads a single receipt by id through the repository and returns it without any mapping.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetReceiptUseCase(private val incomingsRepository: IncomingsRepository) {
    /**
     * Whatever the repository does for an unknown id, such as throwing, reaches the caller
     * unchanged.
     */
    suspend operator fun invoke(receiptId: Long): Receipt = incomingsRepository.getReceiptById(receiptId)
}
