/*
 * Exercises the TS4 reporting use cases: the TSHD losses widget, the NPS detail table and chart,
 * and the performance detail table. Each test gives response bodies under report paths and starts
 * Koin with a selected org unit, whose code forms the store segment of each path. It then checks
 * the request path and query parameters and the model the use case maps from the JSON. The cases
 * cover null list entries, unparseable dates, missing values, axis fallbacks, empty data and a
 * region chosen instead of a store.
 */
package ru.x5.dalnetra.reporting.data.ts4

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts4.di.lossesTSHDDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.npsTSHDDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.performanceDataModule
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.usecase.LoadLossesTSHDWidgetUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDChartModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDOrderField
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDSort
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDChartUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.usecase.LoadPerformanceDetailUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class Ts4ReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the TSHD losses widget shows the store's figures and the badge colours of each summary group`() = runBlocking {
        val backend = ReportingBackend(mapOf("losses-ts4/widget" to ok("""
            {"result": {
              "config": {"base": {"has_detail": true}},
              "data": {"period": "Март", "primary_text": "1,2 %", "primary_color": "red", "plan_pct_fmt": "1 %",
                       "fact_rub_fmt": "12 000 ₽", "wo_pct_color": "green", "l_fact_rub_fmt": "3 000 ₽"},
              "detail_header_config": {"summaries": [
                {"items": [{"label": "План", "value": {"badge_color": "grey"}}, {"label": "Факт", "value": {"badge_color": "red"}}]},
                {"items": [null, {"label": "факт", "value": {"badge_color": "green"}}]}
              ]}
            }}""")))
        // The losses widget data module is started for store 5001, so its path carries 5001.
        val koin = backend.koin(store("5001"), lossesTSHDDataModule)

        val widget = LoadLossesTSHDWidgetUseCase(koin.get())()

        assertEquals("/aura-dashboards/api-mob/store/5001/losses-ts4/widget/", backend.requests.single().url.encodedPath)
        assertEquals("Март", widget.period)
        assertEquals("1,2 %", widget.primaryText)
        assertEquals("red", widget.primaryColor)
        assertEquals(true, widget.hasDetail)
        assertEquals("1 %", widget.planPctFmt)
        assertEquals("12 000 ₽", widget.factRubFmt)
        assertEquals("green", widget.woPctColor)
        assertEquals("3 000 ₽", widget.lFactRubFmt)
        // Badge colours are taken from the summary groups by position. The first group's items
        // give the plan (grey) and fact (red) colours, and the second group's second item gives
        // the write-off fact colour (green). The null first item of the second group leaves its
        // plan colour null.
        assertEquals("red", widget.factPctBadgeColor)
        assertEquals("grey", widget.planPctBadgeColor)
        assertEquals("green", widget.woFactPctBadgeColor)
        assertNull("the write-off group has no plan item", widget.woPlanPctBadgeColor)
        assertNull("there is no third summary group", widget.lFactPctBadgeColor)
    }

    @Test
    fun `the NPS detail table lists the questions of the chosen month in the chosen order`() = runBlocking {
        val backend = ReportingBackend(mapOf("nps-ts4/detail" to ok("""
            {"result": {"data": [
               {"first_day_of_month_dt": "2025-03-01", "quest_nm": "Чистота", "metric_amt": 71.5, "metric_delta_amt": -2.0,
                "metric_delta_color": "red", "metric_delta_icon": "down"},
               null
             ], "pagination": {"is_last": false}}}""")))
        val koin = backend.koin(store("5001"), npsTSHDDataModule)
        val load = LoadNpsTSHDDetailUseCase(koin.get())

        val page = load(NpsTSHDLoadParams("2025-03-01", null, NpsTSHDSort(NpsTSHDOrderField.METRIC_AMT, SortDirection.DESC)))

        val url = backend.requests.single().url
        assertEquals("/aura-dashboards/api-mob/store/5001/nps-ts4/detail/", url.encodedPath)
        assertEquals("2025-03-01", url.parameters["month"])
        // DESC on METRIC_AMT is sent as the order parameter with a leading minus.
        assertEquals("-metric_amt", url.parameters["order"])
        assertEquals(false, page.isLast)
        // The null entry in data is dropped, leaving a single row in items.
        val row = page.items!!.single()
        assertEquals("Чистота", row.questNm)
        assertEquals(71.5, row.metricAmt)
        assertEquals(-2.0, row.metricDeltaAmt)
        assertEquals("red", row.metricDeltaColor)
        assertEquals("down", row.metricDeltaIcon)

        // No month and a DEFAULT direction: the request carries neither month nor order.
        load(NpsTSHDLoadParams(null, null, NpsTSHDSort(NpsTSHDOrderField.QUEST_NAME, SortDirection.DEFAULT)))
        val plain = backend.requests.last().url.parameters
        assertNull("no month asked: the latest one comes", plain["month"])
        assertNull("a default direction sends no order", plain["order"])
    }

    @Test
    fun `the NPS chart keeps the dated points with a value and falls back to a 0-100 scale`() = runBlocking {
        val backend = ReportingBackend(mapOf(
            "nps-ts4/chart" to ok("""
                {"result": {
                  "data": [{"first_day_of_month_dt": "2025-01-01", "metric_amt": 70.0},
                           {"first_day_of_month_dt": "январь", "metric_amt": 10.0},
                           {"first_day_of_month_dt": "2025-02-01"},
                           {"first_day_of_month_dt": "2025-03-01", "metric_amt": 72.5}],
                  "chart": {"xAxis": {"data": ["янв", null, "мар"]}, "yAxis": {"max": 80.0}}}}"""),
            "empty" to ok("{}"),
        ))
        val koin = backend.koin(store("5001"), npsTSHDDataModule)

        // The start and end bounds are passed as strings; start_dt is sent as given.
        val chart = LoadNpsTSHDChartUseCase(koin.get())("2025-01-01", "2025-03-31")

        assertEquals("2025-01-01", backend.requests.single().url.parameters["start_dt"])
        // Only points with an ISO date and a metric stay: the month written as a word and the
        // point without metric_amt are dropped, and 72.5 becomes the Float 72.5f.
        assertEquals(mapOf(LocalDate(2025, 1, 1) to 70f, LocalDate(2025, 3, 1) to 72.5f), chart.chartData)
        // The null label in xAxis is dropped, leaving the two named months.
        assertEquals(listOf("янв", "мар"), chart.periods)
        // yAxis gives a max of 80 but no min, so the scale runs from the fallback 0 up to 80.
        assertEquals(listOf(0f, 80f), chart.intervals)
    }

    @Test
    fun `an NPS chart without points is the empty chart, and a non-store selection loads nothing`() = runBlocking {
        // The body has an empty data list and only a min on yAxis.
        val backend = ReportingBackend(mapOf("nps-ts4" to ok("""{"result": {"data": [], "chart": {"yAxis": {"min": 5.0}}}}""")))
        val koin = backend.koin(store(null), npsTSHDDataModule)

        // No points give the default NpsTSHDChartModel, whatever the axis says.
        assertEquals(NpsTSHDChartModel(), LoadNpsTSHDChartUseCase(koin.get())("2025-01-01", "2025-03-31"))
        assertEquals("a store without a SAP code is asked for under an empty id",
            "/aura-dashboards/api-mob/store/nps-ts4/chart/", backend.requests.single().url.encodedPath)

        // A second koin call with a region restarts Koin but keeps the requests asked before, so
        // the count below spans both starts.
        val regional = backend.koin(ReportingBackend.region(7, "R7"), npsTSHDDataModule)
        val failure = runCatching { LoadNpsTSHDDetailUseCase(regional.get())(NpsTSHDLoadParams(null, null)) }.exceptionOrNull()
        // For a region the detail use case fails with ClassCastException before any request, so
        // only the earlier chart request is counted.
        assertEquals(ClassCastException::class.java, failure?.javaClass)
        assertEquals(1, backend.requests.size)
    }

    @Test
    fun `the performance detail table brings the page it asks for`() = runBlocking {
        val backend = ReportingBackend(mapOf("productivity-ts4/detail" to ok("""
            {"result": {"data": [{"period": "1 неделя"}, {"period": "2 неделя"}], "pagination": {"is_last": false}}}""")))
        val koin = backend.koin(store("5001"), performanceDataModule)

        // Page 2 at one row per page with the WEEKS period: the path ends in week/, and of the two
        // rows in the answer only the second comes back.
        val table = LoadPerformanceDetailUseCase(koin.get())(
            PerformanceLoadParams(PagingParams(page = 2, size = 1), startDt = null, endDt = null, period = PerformancePeriod.WEEKS),
        ).getOrThrow()

        assertEquals("/aura-dashboards/api-mob/store/5001/productivity-ts4/detail/week/", backend.requests.single().url.encodedPath)
        assertEquals(listOf("2 неделя"), table.items.map { it.period })
    }
}
