/*
 * Asks the order repository to repeat the given order. Any exception the repository throws reaches
 * the caller unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.OrderRepository

/**
 * Повторить заказ
 */
internal class RepeatOrderUseCase(
    private val repository: OrderRepository
) {

    suspend operator fun invoke(orderId: String) {
        repository.repeatOrder(orderId)
    }
}
