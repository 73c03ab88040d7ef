/*
 * Checks the health cluster data layer against a test backend's store-insight service. It covers
 * the stores-table request built from the use case's arguments, the store-group chart and metrics
 * the repository maps from the response, and how the chart mapper pairs scores with weeks. Each
 * test reads back the requests its own backend recorded.
 */
package ru.x5.dalnetra.analytics.health.data

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.analytics.common.domain.SortDirection
import ru.x5.dalnetra.analytics.health.data.cluster.api.HealthMetricApiImpl
import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toChartDomainModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.ChartResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.SeriesResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.WeeksResponse
import ru.x5.dalnetra.analytics.health.data.cluster.repository.ClusterDataRepositoryImpl
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthLoadParams
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthOrderField
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.MetricValueModel
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthStoresTableUseCase
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ClusterHealthDataTest {

    /**
     * JUnit makes a new instance per test, so each test gets a new backend. It is closed after
     * each test, so requests holds only the current test's calls.
     */
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.close()

    /** The store-insight requests: path and query. */
    private val requests get() = backend.standIn.requests.filter { it.path.startsWith("/store-insight/") }.map { "${it.path}?${it.query}" }

    /** The cluster data over the store-insight service (the start data: stores E123 and E456 of cluster 5). */
    private fun repository() = ClusterDataRepositoryImpl(HealthMetricApiImpl(backend.koin.get(named("AuraHttpPrivateApiClient"))))

    @Test
    fun `the cluster's stores table is asked for the chosen stores, page, sort and week`() = runBlocking {
        val table = LoadClusterHealthStoresTableUseCase(repository())(
            sapCodes = listOf("E123", "E456"),
            week = LocalDate(2026, 12, 7),
            params = ClusterHealthLoadParams(page = 1, pageSize = 20, sort = ClusterHealthSort(ClusterHealthOrderField.BLOCK, SortDirection.DESC, id = 7)),
        )

        // Each sap code becomes its own sap_ids parameter, in order. BLOCK, DESC and id 7 give
        // ordering -block:7:score: the minus marks descending and the colons are URL-encoded as
        // %3A. The week goes last.
        assertEquals(
            "/store-insight/api/stores/get-all-scores-table-chart/v2/?sap_ids=E123&sap_ids=E456&page=1&page_size=20&ordering=-block%3A7%3Ascore&week=2026-12-07",
            requests.single(),
        )
        // The start data's two stores of cluster 5 give both the total and the page's item count.
        assertEquals(2, table.total)
        assertEquals(2, table.items?.size)
    }

    @Test
    fun `a store group's chart skips weeks without a score, and no week asks for the latest`() = runBlocking {
        // A null week leaves the query empty, so the recorded request ends in a bare question
        // mark.
        val group = repository().getClusterData(mrmId = 5, week = null)

        assertEquals("/store-insight/api/store-groups/5/store-group-scores/get-line-echart/?", requests.single())
        assertEquals("Кластер 5", group.title)
        // Two weeks survive from the start data's series. A week without a score has no entry at
        // all rather than a zero.
        assertEquals(mapOf(LocalDate(2026, 11, 23) to 71.5f, LocalDate(2026, 12, 7) to 74.0f), group.chartData)
        // Metrics hold only Health, keyed by the later chart week, with its score 74 and trend
        // 2.5.
        assertEquals(
            mapOf(MetricKey.Health to mapOf(Week(LocalDate(2026, 12, 7)) to MetricValueModel(value = 74.0f, trend = 2.5f))),
            group.metrics,
        )
    }

    @Test
    fun `a chart week that does not parse drops its own score, not the later weeks' scores`() {
        // the middle week's date did not parse (LocalDateOptionalSerializer gives null)
        val chart = ChartResponse(
            series = listOf(SeriesResponse<Float?>("score", "line", listOf(1f, 2f, 3f))),
            xAxis = WeeksResponse("category", listOf(LocalDate(2026, 11, 23), null, LocalDate(2026, 12, 7))),
        )

        // Scores stay paired with the x-axis by index. The null week drops score 2 alone, and
        // score 3 keeps its own week instead of shifting onto the gap.
        assertEquals(mapOf(LocalDate(2026, 11, 23) to 1f, LocalDate(2026, 12, 7) to 3f), chart.toChartDomainModel())
    }
}
