package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Makes the same repository call as ClearPositionExciseAlcoholStampsUseCase;
 * ClearPositionOneExciseStampUseCase is the one that takes a single stamp.
 */
internal class ClearPositionExciseAlcoholStampUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Очистить сканированные марки алко позиции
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
