/*
 * Checks the cashier promo report for one store. The paged table request carries the page size and
 * sort, and its rows become PromoCategoryModel values. Opening a cashier by employee id calls that
 * cashier's own path and returns PromoEmployeeItemModel rows. The second test covers an unsorted
 * request and a response with no data list, an absence the table and the cashier lookup treat
 * differently.
 */
package ru.x5.dalnetra.reporting.data.ts5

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
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts5.di.promoDataModule
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoCategoryModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoOrderField
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadEmployeePromoUseCase
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadPromoDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class PromoReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the promo table lists the cashiers' promo sales and, opened, one cashier's products`() = runBlocking {
        // The first request, the table page, gets one cashier, and the second, the cashier lookup,
        // gets one product.
        val backend = ReportingBackend { n, _ ->
            ok(
                if (n == 0) """{"data": [{"employee_name": "Иванова", "employee_id": "e1", "num_sales": 12, "sum_sales": 3400.5}]}"""
                else """{"data": [{"plu": "3001", "name": "Сок", "num_sales": 3, "sum_sales": 270.0}]}"""
            )
        }
        val koin = backend.koin(store("5001"), promoDataModule)

        // pageSize is a string sent unchanged as page_size, and SUM_SALES with DESC becomes
        // sort_by=sum_sales and direction=desc.
        val page = LoadPromoDetailPageUseCase(koin.get())(
            filter = PromoLoadParams(PromoSort(PromoOrderField.SUM_SALES, SortDirection.DESC)),
            pageSize = "100",
        ).getOrThrow()
        val products = LoadEmployeePromoUseCase(koin.get())("e1").getOrThrow()

        // The destructuring needs at least two requests, taken in call order: the table first,
        // then the cashier.
        val (pageUrl, employeeUrl) = backend.requests.map { it.url }
        assertEquals("/dtwt-analytics/store/5001/cashboxPromo/table/", pageUrl.encodedPath)
        assertEquals("100", pageUrl.parameters["page_size"])
        assertEquals("sum_sales", pageUrl.parameters["sort_by"])
        assertEquals("desc", pageUrl.parameters["direction"])
        assertEquals(listOf(PromoCategoryModel("Иванова", "e1", 12, 3400.5)), page.items)
        // The employee id e1 is added as the last path segment after the table path.
        assertEquals("/dtwt-analytics/store/5001/cashboxPromo/table/e1/", employeeUrl.encodedPath)
        assertEquals(listOf(PromoEmployeeItemModel("3001", "Сок", 3, 270.0)), products)
    }

    @Test
    fun `an unsorted table asks for no order, and a missing list is no list for the table but empty for a cashier`() = runBlocking {
        // The key cashboxPromo is part of both paths this test calls, so both calls get the same
        // empty object.
        val backend = ReportingBackend(mapOf("cashboxPromo" to ok("{}")))
        val koin = backend.koin(store("5001"), promoDataModule)

        // A missing data list leaves the page's items null, while the cashier lookup turns the
        // same absence into an empty list.
        assertNull(LoadPromoDetailPageUseCase(koin.get())(PromoLoadParams(null), "50").getOrThrow().items)
        assertEquals(emptyList<PromoEmployeeItemModel>(), LoadEmployeePromoUseCase(koin.get())("e1").getOrThrow())
        assertNull(backend.requests.first().url.parameters["sort_by"])
    }
}
