/*
 * Passes a receipt ID and a position ID to the repository call that clears that position's alcohol
 * excise stamps, and returns its result unchanged; ClearPositionExciseAlcoholStampUseCase makes
 * the same call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ClearPositionExciseAlcoholStampsUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Очистить марки
     *
     * @param incomingId ID приемки
     * @param positionId ID позиции
     */
    suspend operator fun invoke(
        incomingId: Long,
        positionId: String
    ) = repository.clearExternalPositionExiceAlcoholStamps(
        incomingId = incomingId,
        positionId = positionId
    )
}
