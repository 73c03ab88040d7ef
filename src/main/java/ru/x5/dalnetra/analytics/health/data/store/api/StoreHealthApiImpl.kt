/*
 * Fetches health data for one store and week from the backend. Every method sends one GET through
 * the injected HttpClient and decodes the response body into its declared type. Each URL is built
 * the same way: a path prefix, the sapCode segment and an endpoint suffix, then any optional query
 * parameters, and appendWeekParam(week) last. The methods share no state beyond the client, so
 * they can be called in any order.
 */
package ru.x5.dalnetra.analytics.health.data.store.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.common.appendWeekParam
import ru.x5.dalnetra.analytics.health.data.store.model.MetricHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.store.model.MetricScoresResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreHealthResponse
import ru.x5.dalnetra.analytics.health.data.store.model.StoreScoresResponse

/**
 * Holds only the injected client, so any base URL, headers or body decoding come from how that
 * client is configured rather than from this class.
 */
internal class StoreHealthApiImpl(private val backendHttpPrivateApiClient: HttpClient) :
    StoreHealthApi {
    /**
     * Nothing here catches errors, so a failed request or an undecodable body surfaces as an
     * exception from get or body to the suspending caller.
     */
    override suspend fun getStore(sapCode: String, week: LocalDate): StoreHealthResponse =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight//api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/get-summary-blocks-chart/")
                appendWeekParam(week)
            }
        }.body<StoreHealthResponse>()

    override suspend fun getStoreScores(sapCode: String, week: LocalDate): StoreScoresResponse =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/store-scores/get-line-echart/")
                appendWeekParam(week)
            }
        }.body<StoreScoresResponse>()

    /**
     * Returns the weeks endpoint's strings as they are, without parsing them into dates.
     */
    override suspend fun getWeeks(sapCode: String, week: LocalDate): List<String> =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/weeks/")
                appendWeekParam(week)
            }
        }.body<List<String>>()

    override suspend fun getBlockScores(
        sapCode: String,
        week: LocalDate,
        withAnalogue: Boolean,
        blockIds: List<Int>?
    ): List<BlockScoresResponse> =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/block-scores/get-line-echarts/")
                // A null or empty blockIds adds no block_ids parameter. Otherwise each id becomes
                // its own repeated parameter, so [3, 7] yields block_ids=3&block_ids=7.
                blockIds?.forEach { block ->
                    parameters.append("block_ids", block.toString())
                }
                // The flag is always sent, as the text true or false.
                parameters.append("with_analogue", withAnalogue.toString())
                appendWeekParam(week)
            }
        }.body<List<BlockScoresResponse>>()

    override suspend fun getMetricScores(
        sapCode: String,
        week: LocalDate,
        blockIds: List<Int>?
    ): List<MetricScoresResponse> =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/stores/")
                appendPathSegments(sapCode)
                appendPathSegments("/metric-scores/get-line-echarts/")
                // Encodes block_ids the same way as getBlockScores but sends no with_analogue
                // flag.
                blockIds?.forEach { block ->
                    parameters.append("block_ids", block.toString())
                }
                appendWeekParam(week)
            }
        }.body<List<MetricScoresResponse>>()

    override suspend fun getStoreMetricsTable(
        sapCode: String,
        week: LocalDate
    ): List<MetricHealthTableResponse> =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("store-insight/api/stores/")
                appendPathSegments(sapCode)
                // Shares the metric-scores path with getMetricScores but uses the get-extended
                // suffix and sends no block_ids filter.
                appendPathSegments("/metric-scores/get-extended/")
                appendWeekParam(week)
            }
        }.body<List<MetricHealthTableResponse>>()
}
