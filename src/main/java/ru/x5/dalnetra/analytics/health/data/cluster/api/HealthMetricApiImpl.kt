/*
 * Fetches store-health analytics from the backend through the injected Ktor HttpClient: score
 * charts for a store group and its blocks, the list of weeks, blocks, stores for selection, and a
 * paged score table. Each method builds one GET request by adding path segments and query
 * parameters, then reads the response body into the declared model type. The only state is the
 * client, so the calls do not depend on each other or on any order.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.ClusterHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.GroupScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.StoreSelectResponse
import ru.x5.dalnetra.analytics.health.data.common.appendWeekParam
import ru.x5.dalnetra.analytics.health.domain.model.PagingParams

class HealthMetricApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : HealthMetricsApi {

    /**
     * The mrmId is placed between the store-groups and store-group-scores segments, so a mrmId of
     * 42 selects group 42. The week filter is added last by appendWeekParam.
     */
    override suspend fun getStoreGroupScores(mrmId: Int, week: LocalDate?): GroupScoresResponse {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/store-groups/")
                appendPathSegments(mrmId.toString())
                appendPathSegments("store-group-scores/get-line-echart/")
                appendWeekParam(week)
            }
        }.body<GroupScoresResponse>()
    }

    override suspend fun weeksList(): List<LocalDate?> {
        // The declared type lets the returned list hold null entries.
        return backendHttpPrivateApiClient.get("/store-insight/api/weeks").body<List<LocalDate?>>()
    }

    /**
     * Uses the same group path as getStoreGroupScores but ends in the block-scores chart segment,
     * and reads a list with one response per block.
     */
    override suspend fun getBlockScores(mrmId: Int, week: LocalDate?): List<BlockScoresResponse> {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/store-groups/")
                appendPathSegments(mrmId.toString())
                appendPathSegments("block-scores/get-line-echarts/")
                appendWeekParam(week)
            }
        }.body<List<BlockScoresResponse>>()
    }

    override suspend fun getBlocks(): List<BlockResponse> {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/blocks/")
            }
        }.body<List<BlockResponse>>()
    }

    /**
     * The direct_access_only=true parameter is always sent. A commercialNetwork of "ts5" adds
     * commercial_network=ts5 and status=OPENED. Any other non-null value adds only
     * is_active_in_mrm=true. A null value adds neither.
     */
    override suspend fun getAllStores(clusterId: String?, commercialNetwork: String?): List<StoreSelectResponse> {
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("api/v2/stores/")
                parameters.append("direct_access_only", "true")
                commercialNetwork?.let {
                    when (it) {
                        "ts5" -> {
                            parameters.append("commercial_network", it)
                            parameters.append("status", "OPENED")
                        }

                        else -> {
                            parameters.append("is_active_in_mrm", "true")
                        }
                    }
                }
                // A non-null clusterId is sent under the region key.
                clusterId?.let { parameters.append("region", it) }
            }
        }.body<List<StoreSelectResponse>>()
    }


    override suspend fun getClusterHealthStoresTable(
        sapCodes: List<String>?,
        week: LocalDate?,
        paging: PagingParams,
        ordering: String?
    ): ClusterHealthTableResponse {
        return backendHttpPrivateApiClient.get {
            url {

                appendPathSegments("store-insight/api/stores/get-all-scores-table-chart/v2/")
                // Each SAP code becomes its own repeated parameter, so ["A","B"] gives
                // sap_ids=A&sap_ids=B. A null or empty list adds no parameter.
                sapCodes?.forEach {
                    parameters.append("sap_ids", it)
                }
                // A null page, page size or ordering is left out of the query.
                paging.page?.let {
                    parameters.append("page", it.toString())
                }
                paging.size?.let {
                    parameters.append("page_size", it.toString())
                }
                ordering?.let {
                    parameters.append("ordering", it)
                }
                appendWeekParam(week)
            }
        }.body<ClusterHealthTableResponse>()
    }
}

/**
 * These names are the same query keys as the literals used in the requests above.
 */
private const val REGION_PARAMETER = "region"
private const val SAP_IDS_PARAMETER = "sap_ids"
private const val COMMERCIAL_NETWORK_PARAMETER = "commercial_network"
private const val STATUS_PARAMETER = "status"
private const val ACTIVE_IN_MRM_PARAMETER = "is_active_in_mrm"
private const val DIRECT_ACCESS_PARAMETER = "direct_access_only"
private const val PAGE_PARAMETER = "page"
private const val PAGE_SIZE_PARAMETER = "page_size"
private const val ORDERING_PARAMETER = "ordering"
