/*
 * Checks the region's turnover forecast list. The region code and each order string go into the
 * request. Store rows are mapped with percent texts built from their numbers, and null rows are
 * dropped. A pagination block that lacks a field is discarded. A store selection is refused before
 * any request is made.
 */
package ru.x5.dalnetra.reporting.data.tsAll

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.tsAll.di.rtoForecastClusterDetailDataModule
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.LoadRtoForecastClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailPagination
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailStore
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

@RunWith(RobolectricTestRunner::class)
class RtoForecastClusterReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the region's turnover forecast lists its stores with their forecast shares`() = runBlocking {
        // There are three data entries: a full store, a null entry, and a store with only its
        // number.
        val backend = ReportingBackend(mapOf("rto-forecast-ts5/detail" to ok("""
            {"result": {"data": [
                {"address": "ул. Ленина, 1", "sap_number": "5001", "store_id": "11", "turnover_prc": 97.5, "turnover_forecast_prc": 101.25,
                 "turnover_prc__color": "green"},
                null,
                {"sap_number": "5002"}],
             "pagination": {"page": 1, "size": 50, "total": 2, "is_last": true}}}""")))
        val koin = backend.koin(region(7, "R7"), rtoForecastClusterDetailDataModule)

        val detail = LoadRtoForecastClusterDetailUseCase(koin.get())(
            RtoForecastClusterReqParams(PagingParams(1, 50), listOf("-turnover_prc", "address"))
        ).getOrThrow()

        val url = backend.requests.single().url
        assertEquals("/aura-dashboards/api-mob/region-ts5/R7/rto-forecast-ts5/detail/", url.encodedPath)
        // Each order string becomes its own repeated order parameter, kept in the given sequence.
        assertEquals(listOf("-turnover_prc", "address"), url.parameters.getAll("order"))
        assertEquals("50", url.parameters["page_size"])
        // The percent texts are built from the numbers with a comma as the decimal mark and a %
        // sign, so 97.5 gives 97,5% and 101.25 gives 101,25%.
        assertEquals(
            RtoForecastClusterDetailStore("ул. Ленина, 1", "5001", "11", null, 97.5, "97,5%", "green", 101.25, "101,25%", null),
            detail.stores!!.first(),
        )
        // Index 1 holds the 5002 store, so the null entry between the two was skipped. Its missing
        // address becomes an empty string, and each missing figure comes out null.
        assertEquals("a store without a name or figures is listed blank", RtoForecastClusterDetailStore("", "5002", null, null, null, null, null, null, null, null), detail.stores!![1])
        assertEquals(RtoForecastClusterDetailPagination(page = 1, pageSize = 50, total = 2, isLast = true), detail.pagination)
    }

    @Test
    fun `incomplete paging is dropped, and a store selection is refused as a region`() = runBlocking {
        // This pagination block has no size field, and that alone makes the mapped pagination
        // null.
        val backend = ReportingBackend(mapOf("rto-forecast" to ok("""{"result": {"data": [], "pagination": {"page": 1, "total": 2, "is_last": false}}}""")))
        val koin = backend.koin(region(7, "R7"), rtoForecastClusterDetailDataModule)
        val params = RtoForecastClusterReqParams(PagingParams(1, 50), emptyList())

        assertNull(LoadRtoForecastClusterDetailUseCase(koin.get())(params).getOrThrow().pagination)

        // This reuses the same backend, so the count of 1 below shows that the store selection
        // never reached it.
        val atStore = backend.koin(store("5001"), rtoForecastClusterDetailDataModule)
        val refused = LoadRtoForecastClusterDetailUseCase(atStore.get())(params)
        assertEquals(IllegalArgumentException::class.java, refused.exceptionOrNull()?.javaClass)
        assertEquals(1, backend.requests.size)
    }
}
