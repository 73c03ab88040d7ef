package ru.x5.dalnetra.analytics.health.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.analytics.common.domain.SortDirection
import ru.x5.dalnetra.analytics.health.data.cluster.api.HealthMetricApiImpl
import ru.x5.dalnetra.analytics.health.data.cluster.repository.ClusterDataRepositoryImpl
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthLoadParams
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthOrderField
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.MetricValueModel
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthStoresTableUseCase

@RunWith(RobolectricTestRunner::class)
class ClusterHealthDataTest {

    private val requests = mutableListOf<String>()

    /** The store-insight service answering [body] to every request. */
    private fun repository(body: String) = ClusterDataRepositoryImpl(HealthMetricApiImpl(HttpClient(MockEngine { request ->
        requests += request.url.encodedPath + "?" + request.url.encodedQuery
        respond(body, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }))

    @Test
    fun `the cluster's stores table is asked for the chosen stores, page, sort and week`() = runBlocking {
        val body = """{"total":41,"page":2,"page_size":20,"items":[null,{"store":null,"metrics":[],"blocks":null}]}"""
        val table = LoadClusterHealthStoresTableUseCase(repository(body))(
            sapCodes = listOf("A1", "B2"),
            week = LocalDate(2026, 12, 7),
            params = ClusterHealthLoadParams(page = 2, pageSize = 20, sort = ClusterHealthSort(ClusterHealthOrderField.BLOCK, SortDirection.DESC, id = 7)),
        )

        assertEquals(
            "/store-insight/api/stores/get-all-scores-table-chart/v2/?sap_ids=A1&sap_ids=B2&page=2&page_size=20&ordering=-block%3A7%3Ascore&week=2026-12-07",
            requests.single(),
        )
        assertEquals(41, table.total)
        assertEquals("rows the service left empty are dropped", 1, table.items?.size)
    }

    @Test
    fun `a store group's chart skips weeks without a score, and no week asks for the latest`() = runBlocking {
        val body = """{
            "chart":{"series":[{"id":"score","type":"line","data":[71.5,null,74.0]}],
                     "xAxis":{"type":"category","data":["2026-11-23","2026-11-30","2026-12-07"]}},
            "store_group":{"id":1,"mrm_id":5,"name":"Cluster 5","group_type":"cluster","is_deleted":false,"commercial_network":"TS5","parent_id":0},
            "store_group_score":{"week_dt":"2026-12-07","score":74.0,"score_trend":2.5}
        }"""
        val group = repository(body).getClusterData(mrmId = 5, week = null)

        assertEquals("/store-insight/api/store-groups/5/store-group-scores/get-line-echart/?", requests.single())
        assertEquals("Cluster 5", group.title)
        assertEquals(mapOf(LocalDate(2026, 11, 23) to 71.5f, LocalDate(2026, 12, 7) to 74.0f), group.chartData)
        assertEquals(
            mapOf(MetricKey.Health to mapOf(Week(LocalDate(2026, 12, 7)) to MetricValueModel(value = 74.0f, trend = 2.5f))),
            group.metrics,
        )
    }
}
