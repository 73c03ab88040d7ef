/*
 * Adapts HealthMetricsApi responses to the ClusterDataRepository contract: each method forwards
 * its arguments to one API call and converts the response into domain models with mapper
 * extensions. The only state is the injected api, so the methods may be called in any order. Null
 * week and filter arguments are passed through unchanged rather than replaced with defaults.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.data.cluster.api.HealthMetricsApi
import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toDomain
import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toDomainModel
import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toRemoteOrdering
import ru.x5.dalnetra.analytics.health.data.cluster.model.toBlock
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthBlockModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.model.HealthStoreGroup
import ru.x5.dalnetra.analytics.health.domain.model.PagingParams
import ru.x5.dalnetra.analytics.health.domain.model.StoreSelectModel
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

internal class ClusterDataRepositoryImpl(
    private val api: HealthMetricsApi,
) : ClusterDataRepository {

    override suspend fun getClusterData(mrmId: Int, week: LocalDate?): HealthStoreGroup {
        return api.getStoreGroupScores(mrmId, week).toDomainModel()
    }

    override suspend fun getAvailableWeeks(): List<Week> {
        // Null entries from the API are dropped before wrapping, so a response of [a, null, b]
        // yields two Week values.
        return api.weeksList().filterNotNull().map { Week(it) }
    }

    override suspend fun getBlockScores(mrmId: Int, week: LocalDate?): List<HealthStoreGroup> {
        return api.getBlockScores(mrmId, week).map { it.toDomain() }
    }

    override suspend fun getBlocks(): List<ClusterHealthBlockModel> {
        // Each item is mapped in two steps, first into a block via toBlock and then into the
        // domain model.
        return api.getBlocks().map { it.toBlock().toDomain() }
    }

    override suspend fun getClusterHealthStoresTable(
        sapCodes: List<String>?,
        week: LocalDate?,
        paging: PagingParams,
        sort: ClusterHealthSort?
    ): ClusterHealthTableModel {
        // A null sort sends no ordering, while a non-null sort is converted with toRemoteOrdering;
        // paging is forwarded as given.
        return api.getClusterHealthStoresTable(
            sapCodes,
            week,
            paging,
            sort?.toRemoteOrdering()
        ).toDomain()
    }

    override suspend fun getAllStores(clusterId: String?, commercialNetwork: String?): List<StoreSelectModel> {
        return api.getAllStores(
            clusterId,
            commercialNetwork
        ).map { it.toDomain() }
    }
}
