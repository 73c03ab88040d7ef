/*
 * Asks the repository to mark the excise stamps of one box in a receipt position as a shortage.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class MakeShortageExternalPositionBoxExiceStampsUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Returns nothing, so the result of the change has to be read back through other calls.
     */
    suspend operator fun invoke(receiptId: Long, positionId: String, boxId: Long) {
        incomingsRepository.makeShortageExternalPositionBoxExiceStamps(
            receiptId,
            positionId,
            boxId
        )
    }
}
