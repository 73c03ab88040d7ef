/*
 * Fetches the without-CIS-info data for one markable alcohol article of an incoming. The incomings
 * repository performs the lookup, and its result is returned directly.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetMarkableAlcoholWithoutCisInfoUseCase(
    private val repository: IncomingsRepository
) {

    suspend operator fun invoke(
        incomingId: Long,
        article: String
    ): MarkableAlcoholPositionWithoutCisInfo {
        return repository.getMarkableAlcoholPositionWithoutCisInfo(
            incomingId = incomingId,
            article = article
        )
    }
}
