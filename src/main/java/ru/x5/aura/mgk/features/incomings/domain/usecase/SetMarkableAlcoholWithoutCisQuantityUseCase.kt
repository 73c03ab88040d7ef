package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Установить количество единиц товара без кода маркировки для позиции с акцизом [article] на приемке [incomingId].
 */
class SetMarkableAlcoholWithoutCisQuantityUseCase(private val repository: IncomingsRepository) {
    /**
     * A null quantity is forwarded unchanged, so the repository decides what null means for the
     * position.
     */
    suspend operator fun invoke(incomingId: Long, article: String, quantity: Double?) {
        repository.setMarkableAlcoholPositionWithoutCisQuantity(incomingId, article, quantity)
    }
}
