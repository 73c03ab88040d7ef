/*
 * Hands a CIS info record for one incoming to the repository's addCis and returns its result
 * unchanged, adding no checks or mapping of its own.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingCisResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class AddCisUseCase(private val repository: IncomingsRepository) {

    suspend operator fun invoke(
        incomingId: Long,
        cisInfo: IncomingsPalletPosition.IncomingsCisInfo
    ): IncomingCisResult {
       return repository.addCis(incomingId, cisInfo)
    }
}
