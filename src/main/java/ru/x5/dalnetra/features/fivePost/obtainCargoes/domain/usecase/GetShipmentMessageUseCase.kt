/*
 * Looks up the text for a shipment message code through the repository.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class GetShipmentMessageUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Passes a null result through, so callers still handle a missing message.
     */
    suspend operator fun invoke(code: ShipmentMessageCode): String? =
        repository.getShipmentMessage(code)
}
