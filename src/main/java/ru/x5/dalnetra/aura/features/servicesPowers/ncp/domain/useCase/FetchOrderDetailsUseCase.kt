/*
 * Forwards a SAP id and an order id to the order repository and returns the order details it gives
 * back.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.OrderRepository

/**
 * Юзкейс для получения данных о заказе
 */
internal class FetchOrderDetailsUseCase(
    private val repository: OrderRepository,
) {

    /**
     * A null sapId is passed on unchanged, so the repository decides how that case is handled.
     */
    suspend operator fun invoke(sapId: String?, orderId: String): OrderDetails {
        return repository.fetchOrderDetails(sapId, orderId)
    }
}
