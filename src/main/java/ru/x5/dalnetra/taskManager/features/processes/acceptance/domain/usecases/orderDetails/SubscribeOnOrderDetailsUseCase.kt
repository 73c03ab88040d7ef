/*
 * Exposes one arrival's order details as a Flow by handing the arrival id straight to the
 * repository's subscription, with no mapping or filtering in between.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated("")
class SubscribeOnOrderDetailsUseCase(
    private val repository: OrderDetailsRepository
) {

    operator fun invoke(arrivalId: Long): Flow<OrderDetails> {
        return repository.subscribeOnOrderDetails(arrivalId)
    }
}
