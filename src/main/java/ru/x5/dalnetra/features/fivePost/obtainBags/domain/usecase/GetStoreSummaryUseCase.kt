/*
 * Exposes the store summary as the repository's Flow of Resource; callers collect it to follow
 * changes.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetStoreSummaryUseCase(
    private val repository: ObtainBagsRepository
) {
    operator fun invoke(): Flow<Resource<StoreSummary>> = repository.getStoreSummary()
}
