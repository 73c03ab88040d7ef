/*
 * Declares the suspending contract for loading cluster health data: store groups and block scores
 * looked up by an Int id and an optional week, a paged and sortable store table filtered by SAP
 * codes, and lists of blocks, available weeks and stores. Each call returns domain models rather
 * than raw responses.
 */
package ru.x5.dalnetra.analytics.health.domain.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthBlockModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.model.HealthStoreGroup
import ru.x5.dalnetra.analytics.health.domain.model.PagingParams
import ru.x5.dalnetra.analytics.health.domain.model.StoreSelectModel
import ru.x5.dalnetra.analytics.health.domain.model.Week

interface ClusterDataRepository {

    suspend fun getClusterData(
        mrmId: Int, week: LocalDate?
    ): HealthStoreGroup

    /**
     * Only paging is required here; the SAP code list, week and sort may each be passed as null.
     */
    suspend fun getClusterHealthStoresTable(
        sapCodes: List<String>?,
        week: LocalDate?,
        paging: PagingParams,
        sort: ClusterHealthSort?
    ): ClusterHealthTableModel

    suspend fun getBlocks(): List<ClusterHealthBlockModel>

    suspend fun getBlockScores(
        mrmId: Int, week: LocalDate?
    ): List<HealthStoreGroup>

    suspend fun getAvailableWeeks(): List<Week>

    suspend fun getAllStores(clusterId: String?, commercialNetwork: String?): List<StoreSelectModel>
}
