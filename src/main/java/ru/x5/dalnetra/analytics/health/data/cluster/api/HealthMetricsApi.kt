/*
 * Declares the suspend calls to a remote source of store health data: store lists filtered by
 * cluster and commercial network, the available weeks, group and block scores for an mrmId and
 * week, a paged stores table and the block list. @JvmSuppressWildcards keeps Java wildcards out of
 * the List parameter and return types.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.api

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.ClusterHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.GroupScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.StoreSelectResponse
import ru.x5.dalnetra.analytics.health.domain.model.PagingParams

public interface HealthMetricsApi {

    @JvmSuppressWildcards
    public suspend fun getAllStores(
        clusterId: String?,
        commercialNetwork: String?,
    ): List<StoreSelectResponse>

    @JvmSuppressWildcards
    public suspend fun weeksList(): List<LocalDate?>

    @JvmSuppressWildcards
    public suspend fun getStoreGroupScores(mrmId: Int, week: LocalDate?): GroupScoresResponse

    @JvmSuppressWildcards
    public suspend fun getBlockScores(mrmId: Int, week: LocalDate?): List<BlockScoresResponse>

    /**
     * ordering has the form built by toRemoteOrdering, which returns null for the default sort
     * direction.
     */
    @JvmSuppressWildcards
    public suspend fun getClusterHealthStoresTable(
        sapCodes: List<String>?,
        week: LocalDate?,
        paging: PagingParams,
        ordering: String?,
    ): ClusterHealthTableResponse

    @JvmSuppressWildcards
    public suspend fun getBlocks(): List<BlockResponse>
}
