/*
 * Forwards an incoming id to the repository's release call and returns whatever that call returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class IncomingReleaseUseCase(
    private val repository: OrderDetailsRepository
) {
    suspend operator fun invoke(incomingId: Long) = repository.incomingRelease(incomingId)
}
