/*
 * Checks the expiring products table for one store. The first page is built from the load params
 * plus the ui1 and filter arguments. Later pages are fetched from the next link the server
 * returns. The first result keeps the count, the next link and fully mapped rows, and a later page
 * with no next link has a null next.
 */
package ru.x5.dalnetra.reporting.data.tsx

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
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
import ru.x5.dalnetra.reporting.data.tsx.di.expiresProductsDataModule
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsCategory
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsOrderField
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsSort
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsPageUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class ExpiresProductsReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the expiring products table loads its first page sorted and the next pages by their link`() = runBlocking {
        // This is an absolute URL in the next field, and the next-page use case must request it
        // exactly as written.
        val next = "https://reports.example/digital-assistant/api/stores/5001/expiresProduct/?page=2"
        // The first request gets one full row and a next link, and any later one gets a row with
        // only id and name and no next.
        val backend = ReportingBackend { n, _ ->
            if (n == 0) ok("""{"count": 2, "next": "$next", "results": [
                {"id": 7, "plu": "3001", "ui2": "Молочка", "ui3": "Молоко", "name": "Молоко 1 л", "supply_date": "01.03.2025",
                 "stock": 4.0, "losses": 1.5, "losses_cost": 120.0, "shelf_life": "03.03.2025", "days_to_expired_product": "2",
                 "updated_at": "2025-03-01T09:30:00"}]}""")
            else ok("""{"count": 2, "previous": "p1", "results": [{"id": 8, "name": "Кефир"}]}""")
        }
        val koin = backend.koin(store("5001"), expiresProductsDataModule)

        // DAYS_TO with DESC becomes ordering=-days_to_expired_product, and filter = 1 goes out as
        // ready_to_markdown=1.
        val first = LoadExpiresProductsPageUseCase(koin.get())(
            ExpiresProductsLoadParams(page = 1, pageSize = 20, sort = ExpiresProductsSort(ExpiresProductsOrderField.DAYS_TO, SortDirection.DESC)),
            ui1 = "food",
            filter = 1,
        )

        val url = backend.requests.single().url
        assertEquals("/digital-assistant/api/stores/5001/expiresProduct/", url.encodedPath)
        assertEquals("-days_to_expired_product", url.parameters["ordering"])
        assertEquals("20", url.parameters["page_size"])
        assertEquals("1", url.parameters["ready_to_markdown"])
        assertEquals("food", url.parameters["ui1"])
        assertEquals(2, first.count)
        assertEquals(next, first.next)
        // updated_at is parsed into a LocalDateTime, while supply_date, shelf_life and the day
        // count stay as strings.
        assertEquals(
            ExpiresProductsCategory(7, "3001", "Молочка", "Молоко", "Молоко 1 л", "01.03.2025", 4.0, 1.5, 120.0, "03.03.2025", "2",
                LocalDateTime(2025, 3, 1, 9, 30)),
            first.results.single(),
        )

        val second = LoadExpiresProductsNextPageUseCase(koin.get())(first.next!!)

        // The next link is requested verbatim, with its own host and page query, not rebuilt from
        // the store path.
        assertEquals(next, backend.requests.last().url.toString())
        assertEquals("Кефир", second.results.single().name)
        // A response with previous but no next gives a null next.
        assertNull(second.next)
    }
}
