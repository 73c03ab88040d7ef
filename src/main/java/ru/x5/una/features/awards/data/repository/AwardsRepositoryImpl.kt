/*
 * Implements the domain repository by loading achievement groups from the API and turning each
 * into an AwardGroup with AwardGroupMapper, keeping the response order.
 */
package ru.x5.una.features.awards.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.awards.data.api.AwardApi
import ru.x5.una.features.awards.data.mapper.AwardGroupMapper
import ru.x5.una.features.awards.domain.model.AwardGroup
import ru.x5.una.features.awards.domain.repository.AwardsRepository

internal class AwardsRepositoryImpl(
    private val api: AwardApi,
) : AwardsRepository {

    /**
     * The API call and the mapping run on the IO dispatcher so callers on the main thread are not
     * blocked, and API exceptions reach the caller.
     */
    override suspend fun fetchAwardGroups(): List<AwardGroup> = withContext(Dispatchers.IO) {
        api.fetchAchievements().map {
            AwardGroupMapper(it)
        }
    }
}
