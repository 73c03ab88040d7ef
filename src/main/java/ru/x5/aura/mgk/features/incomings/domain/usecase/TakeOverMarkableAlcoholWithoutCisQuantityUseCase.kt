package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Перенести количество единиц товара без кода маркировки для позиции с акцизом [article] на приемке [incomingId].
 */
class TakeOverMarkableAlcoholWithoutCisQuantityUseCase(private val repository: IncomingsRepository) {
    /**
     * No quantity is passed: the amount to transfer comes from what the repository holds for this
     * position.
     */
    suspend operator fun invoke(incomingId: Long, article: String) {
        return repository.takeOverMarkableAlcoholPositionWithoutCisQuantity(incomingId, article)
    }
}
