/*
 * Asks the incomings repository to request veterinary certificates for one incoming and returns
 * the repository's result.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class RequestVeterinaryCertificatesUseCase(private val repository: IncomingsRepository) {

    suspend operator fun invoke(incomingId: Long)  = repository.requestVeterinaryCertificates(incomingId)

}
