/*
 * Records one scanned excise stamp against a box of an incoming position through the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class PostReceiptExcisePositionBoxStampUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(incomingId: Long, positionId: String, boxId: Long, exciseStamp: String) {
        // The repository takes exciseStamp before boxId, the reverse of this method's order, so
        // the arguments are reordered here on purpose.
        incomingsRepository.postReceiptExciseAlcoholPositionStamp(
            incomingId,
            positionId,
            exciseStamp,
            boxId
        )
    }
}
