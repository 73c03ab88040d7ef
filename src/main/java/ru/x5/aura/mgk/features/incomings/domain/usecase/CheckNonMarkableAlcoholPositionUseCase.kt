package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * The result of the repository check is returned as is, and plu is sent as the position
 * identifier.
 */
internal class CheckNonMarkableAlcoholPositionUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Проверка позиции без маркировки
     *
     * @param incomingId ID приемки
     * @param plu ID позиции
     */
    suspend operator fun invoke(
        incomingId: Long,
        plu: String
    ) = repository.checkNonMarkableAlcoholPosition(
        incomingId = incomingId,
        article = plu
    )
}
