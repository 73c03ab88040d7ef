/*
 * Fetches the block scores for one mrmId and week from the cluster repository and maps each entry
 * to a StoreGroupHealth, keeping the repository's order and count.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.mapper.toStoreGroupHealthWidget
import ru.x5.dalnetra.analytics.health.domain.model.StoreGroupHealth
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

class LoadClusterBlockScoresUseCase(
    private val repository: ClusterDataRepository,
) {
    /**
     * Both the repository call and the mapping run on Dispatchers.Default, so the caller's
     * dispatcher is not used; an empty result maps to an empty list.
     */
    suspend operator fun invoke(mrmId: Int, week: LocalDate): List<StoreGroupHealth> = withContext(Dispatchers.Default) {
        repository
            .getBlockScores(mrmId, week)
            .map { it.toStoreGroupHealthWidget() }
    }
}
