/*
 * Returns the repository's store-summary stream unchanged.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class GetStoreSummaryUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Not suspend, since it only hands back the Flow from getStoreSummary.
     */
    operator fun invoke(): Flow<Resource<StoreSummary>> = repository.getStoreSummary()
}
