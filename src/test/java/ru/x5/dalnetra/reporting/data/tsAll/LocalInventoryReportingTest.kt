/*
 * Checks the local inventories table for one store. Each field of the load params is sent as a
 * query parameter, and rows are mapped with whole-number count and value. Default params send no
 * date range and no order. A response without pagination counts as the last page and has no rows.
 */
package ru.x5.dalnetra.reporting.data.tsAll

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.tsAll.di.localInventoryDataModule
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryCategory
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryLoadParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryOrderField
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventorySort
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.usecase.LoadLocalInventoryPageUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class LocalInventoryReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the local inventories table lists done inventories of a period, and an open period asks for no dates`() = runBlocking {
        // The first request gets one row and paging that says not last, and later requests get an
        // empty object.
        val backend = ReportingBackend { n, _ ->
            ok(
                if (n == 0) """{"result": {"data": [{"ui3": "Молоко", "plu_count": 12.9, "losses_pct": 1.5, "losses_val": -3.7,
                    "date_li_formatted": "01.03.2025"}], "pagination": {"is_last": false}}}"""
                else "{}"
            )
        }
        val koin = backend.koin(store("5001"), localInventoryDataModule)
        val load = LoadLocalInventoryPageUseCase(koin.get())

        val page = load(
            LocalInventoryLoadParams(page = 2, isDone = true, pageSize = 25, startDt = "2025-03-01", endDt = "2025-03-31",
                sort = LocalInventorySort(LocalInventoryOrderField.DATE_LI, SortDirection.DESC))
        ).getOrThrow()

        val url = backend.requests.single().url
        assertEquals("/aura-dashboards/api/store/5001/local-inventory/detail/", url.encodedPath)
        // DATE_LI with DESC is sent as order=-date_le, where the leading minus marks descending,
        // and isDone goes out as the text true.
        assertEquals(listOf("2", "25", "true", "2025-03-01", "2025-03-31", "-date_le"),
            listOf("page", "page_size", "is_done", "start_dt", "end_dt", "order").map { url.parameters[it] })
        assertFalse(page.isLast)
        // The count and value are cut toward zero, not rounded: plu_count 12.9 becomes 12 and
        // losses_val -3.7 becomes -3. losses_pct keeps 1.5.
        assertEquals(listOf(LocalInventoryCategory("Молоко", 12, 1.5, -3, "01.03.2025")), page.items)

        // Default params carry no dates and no sort, so those parameters are left out entirely
        // instead of being sent empty.
        val open = load(LocalInventoryLoadParams()).getOrThrow()
        val plain = backend.requests.last().url.parameters
        assertFalse(plain.contains("start_dt") || plain.contains("end_dt") || plain.contains("order"))
        assertTrue("a page without paging is the last", open.isLast)
        assertEquals(emptyList<LocalInventoryCategory>(), open.items)
    }
}
