/*
 * Loads the aggregate cluster data for one mrmId and week and converts it to a single
 * StoreGroupHealth. Unlike the block scores use case, it stays on the caller's dispatcher.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.mapper.toStoreGroupHealthWidget
import ru.x5.dalnetra.analytics.health.domain.model.StoreGroupHealth
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

class LoadClusterWidgetDataUseCase(
    private val repository: ClusterDataRepository
) {
    suspend operator fun invoke(
        mrmId: Int,
        week: LocalDate,
    ): StoreGroupHealth = repository.getClusterData(
        mrmId,
        week,
    ).toStoreGroupHealthWidget()
}
