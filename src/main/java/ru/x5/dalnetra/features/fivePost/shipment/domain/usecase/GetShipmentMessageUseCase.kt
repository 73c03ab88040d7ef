/*
 * Resolves a ShipmentMessageCode to its message text through the repository, returning the string
 * unchanged from a suspending call.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

class GetShipmentMessageUseCase(private val repository: ShipmentRepository) {
    suspend operator fun invoke(code: ShipmentMessageCode): String = repository.getShipmentMessage(code)
}
