/*
 * Exposes the full list of bags waiting to be obtained as the repository's Flow of Resource,
 * without filtering or sorting.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetBagsToObtainUseCase(
    private val repository: ObtainBagsRepository
) {
    operator fun invoke(): Flow<Resource<List<BagToObtain>>> =
        repository.getBagsToObtain()
}
