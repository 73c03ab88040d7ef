/*
 * Checks the monthly losses table for one store. The chosen sort is sent as the sort_by and
 * direction query parameters. The JSON total and product-group rows become
 * LossesMonthCategoryDomainModel values, with money rounded to whole roubles. A row whose figure
 * is not a number makes the whole load fail. The selection is a region, but the sap argument names
 * the store in the path.
 */
package ru.x5.dalnetra.reporting.data.ts5

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.region
import ru.x5.dalnetra.reporting.data.ts5.di.ts5DataModule
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthCategoryDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthOrderField
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.usecase.LoadLossesMonthDetailUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class LossesMonthReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the month's losses table gives the store total and each product group, in whole roubles`() = runBlocking {
        // The first request gets a full answer, and every later one gets a row whose losses figure
        // is the text н/д, which cannot be read as a number.
        val backend = ReportingBackend { n, _ ->
            ok(
                if (n == 0) """{"total_losses": {"losses_rub_amt_yt": 1234.5, "losses_percent_yt": 1.25, "losses_rub_amt_cw": 99.4,
                      "losses_dynamics_cw_pw": -0.5},
                    "data": [{"product_group_name": "Овощи", "losses_rub_amt_yt": "500.6", "losses_percent_yt": "2.5",
                              "stock_scrapping_rub_amt_yt": "10", "losses_dynamics_cw_pw": "0.75"}]}"""
                else """{"data": [{"product_group_name": "Фрукты", "losses_rub_amt_yt": "н/д"}]}"""
            )
        }
        val koin = backend.koin(region(7, "R7"), ts5DataModule)
        val load = LoadLossesMonthDetailUseCase(koin.get())

        val detail = load(
            LossesMonthLoadParams(LossesMonthDetailSort(LossesMonthOrderField.LOSSES_PERCENT_CW, SortDirection.ASC)), sap = "5001"
        ).getOrThrow()

        val url = backend.requests.single().url
        assertEquals("/dtwt-analytics/store/5001/losses/table/", url.encodedPath)
        assertEquals("losses_percent_cw", url.parameters["sort_by"])
        assertEquals("asc", url.parameters["direction"])
        // Money rounds to the nearest rouble, so 1234.5 becomes 1235 and 99.4 becomes 99. Percent
        // and dynamics stay doubles, and the total row gets an empty group name.
        assertEquals(LossesMonthCategoryDomainModel("", 1235, 1.25, null, null, 99, null, -0.5), detail.totalResult)
        // Row figures arrive as strings and are parsed, so "500.6" rounds to 501 and "10" gives
        // 10, while fields the row lacks come out null.
        assertEquals(LossesMonthCategoryDomainModel("Овощи", 501, 2.5, 10, null, null, null, 0.75), detail.items.single())

        // LossesMonthLoadParams(null) has no sort, so the request made here must leave sort_by
        // out.
        val unreadable = load(LossesMonthLoadParams(null), sap = "5001")
        assertTrue("a figure that is not a number fails the table", unreadable.isFailure)
        assertNull(backend.requests.last().url.parameters["sort_by"])
    }
}
