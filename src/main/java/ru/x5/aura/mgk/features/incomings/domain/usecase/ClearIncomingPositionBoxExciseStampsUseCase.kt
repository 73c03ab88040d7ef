package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ClearIncomingPositionBoxExciseStampsUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Очистить набор марок ящика
     *
     * @param receiptId ID приёмки
     * @param positionId ID позиции вложенной в ящик
     * @param boxId ID ящика, в которой нужно очистить марки
     */
    suspend operator fun invoke(
        receiptId: Long,
        positionId: String,
        boxId: Long
    ) {
        // Arguments are positional, so the order receiptId, positionId, boxId must match the
        // repository signature.
        incomingsRepository.clearExternalPositionBoxExiceStamps(receiptId, positionId, boxId)
    }
}
