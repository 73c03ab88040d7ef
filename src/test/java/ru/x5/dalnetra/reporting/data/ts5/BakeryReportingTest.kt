/*
 * Checks that the weekly bakery widget use case asks the selected store's baking-ts5 widget path.
 * It must also map every field of the JSON data object into BakeryWeek. The backend has one body
 * under that path, and the store code 5001 must appear in it.
 */
package ru.x5.dalnetra.reporting.data.ts5

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts5.di.bakeryDataModule
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.usecase.LoadBakeryWeekUseCase

@RunWith(RobolectricTestRunner::class)
class BakeryReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the bakery widget shows the store's week of bread sales`() = runBlocking {
        val backend = ReportingBackend(mapOf("baking-ts5/widget" to ok("""
            {"result": {"data": {"period": "10-16 марта", "primary_text": "12 %", "main_color": "green", "annotation_text": "доля хлеба",
              "calculate_arrow_direction": "up", "calculate_arrow_color": "green", "desc_extend_bool": false, "desc_extend_bool__color": "grey",
              "text_1x1": "+1 %", "updated_at_fmt": "17.03 09:00", "bread_rtl_txn_pct": 35.5, "bread_turnover_pct_fmt": "12,0 %"}}}""")))
        // Koin is started with the bakery data module for store 5001.
        val koin = backend.koin(store("5001"), bakeryDataModule)

        val week = LoadBakeryWeekUseCase(koin.get())()

        assertEquals("/aura-dashboards/api-mob/store/5001/baking-ts5/widget/", backend.requests.single().url.encodedPath)
        // Every JSON field lands in BakeryWeek in constructor order, from period to
        // bread_turnover_pct_fmt; desc_extend_bool stays the Boolean false and bread_rtl_txn_pct
        // the Double 35.5.
        assertEquals(
            BakeryWeek("10-16 марта", "12 %", "green", "доля хлеба", "up", "green", false, "grey", "+1 %", "17.03 09:00", 35.5, "12,0 %"),
            week,
        )
    }
}
