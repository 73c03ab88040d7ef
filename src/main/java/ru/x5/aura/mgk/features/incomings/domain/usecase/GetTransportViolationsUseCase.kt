/*
 * Fetches the transport violation parameters recorded for one incoming, passing its id straight to
 * the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetTransportViolationsUseCase(private val repository: IncomingsRepository) {
    /**
     * The result comes back as a single object, not a list.
     */
    suspend operator fun invoke(incomingId: Long): TransportViolationParameters =
        repository.getTransportViolations(incomingId)
}
