/*
 * Asks the repository to nullify one markable position of an incoming and returns whatever that
 * call returns.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class NullifyMarkablePositionUseCase(
    private val repository: IncomingsRepository
) {
    suspend operator fun invoke(incomingId: Long, positionId: String) =
        repository.nullifyMarkablePosition(incomingId, positionId)
}
