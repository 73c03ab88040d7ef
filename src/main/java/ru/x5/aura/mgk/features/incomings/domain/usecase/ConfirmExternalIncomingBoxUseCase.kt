package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ConfirmExternalIncomingBoxUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Подтвердить приёмку ящика с позицией
     *
     * @param receiptId ID приёмки
     * @param positionId ID позиции
     * @param boxId ID ящика, в которой нужно подтвердить позицию
     */
    suspend operator fun invoke(
        receiptId: Long,
        positionId: String,
        boxId: Long
    ) {
        // Arguments are positional, so receiptId, positionId, boxId must stay in this order to
        // match the repository signature.
        incomingsRepository.confirmBox(receiptId, positionId, boxId)
    }
}
