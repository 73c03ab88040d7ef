/*
 * Fetches shipment info for a session id by delegating to the repository's exclude-cargoes lookup
 * and returning its result as is.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.usecase

import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

class GetShipmentInfoExcludeCargoesUseCase(
    private val repository: ShipmentRepository
) {
    /**
     * A SerializationException from the repository is not caught and reaches the caller; the
     * annotation declares it for Java callers.
     */
    @Throws(FivePostHttpClientException.SerializationException::class)
    suspend operator fun invoke(sessionId: String): ShipmentInfo {
        return repository.getShipmentInfoExcludeCargoes(sessionId)
    }
}
