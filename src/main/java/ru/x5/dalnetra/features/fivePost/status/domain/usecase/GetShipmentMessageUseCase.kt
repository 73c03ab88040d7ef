/*
 * Looks up the message text for a ShipmentMessageCode through StatusRepository.getShipmentMessage
 * and returns that String as is, with no fallback added here.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetShipmentMessageUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(code: ShipmentMessageCode): String {
        return repository.getShipmentMessage(code)
    }
}
