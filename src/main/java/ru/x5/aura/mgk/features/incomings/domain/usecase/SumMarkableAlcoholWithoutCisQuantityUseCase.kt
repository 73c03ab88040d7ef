package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Добавить [quantity] единиц товара без кода маркировки к позиции с акцизом с артикулом [article] на приемке [incomingId].
 */
class SumMarkableAlcoholWithoutCisQuantityUseCase(private val repository: IncomingsRepository) {
    /**
     * Per the class doc this adds to the stored count. Calling twice with the same quantity adds
     * it twice.
     */
    suspend operator fun invoke(incomingId: Long, article: String, quantity: Double) {
        return repository.sumMarkableAlcoholPositionWithoutCisQuantity(incomingId, article, quantity)
    }
}
