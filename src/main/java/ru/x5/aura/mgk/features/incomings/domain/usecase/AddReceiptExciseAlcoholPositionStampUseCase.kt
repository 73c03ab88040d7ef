/*
 * Posts an excise stamp for a receipt alcohol position through the repository and returns nothing;
 * the box id stays null when the stamp is not tied to a box.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class AddReceiptExciseAlcoholPositionStampUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(
        incomingId: Long,
        positionId: String,
        exciseStamp: String,
        boxId: Long? = null
    ) {
        incomingsRepository.postReceiptExciseAlcoholPositionStamp(
            incomingId,
            positionId,
            exciseStamp,
            boxId
        )
    }
}
