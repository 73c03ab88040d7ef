/*
 * Checks that the store-level 5P widget use case requests the store's widget path and maps the
 * response JSON into a FivePWidgetItem, field by field.
 */
package ru.x5.dalnetra.reporting.data.ts5

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts5.di.fivePDataModule
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.usecase.LoadFivePWidgetUseCase

@RunWith(RobolectricTestRunner::class)
class FivePReportingTest {

    @After
    fun tearDown() {
        // Stops the global Koin context after the test so that its definitions do not reach the
        // next one.
        stopKoin()
    }

    @Test
    fun `the 5P widget shows the store's weekly score against its target`() = runBlocking {
        // The response has secondary__color with a double underscore, and that value must still
        // reach the item's seventh field as grey.
        val backend = ReportingBackend(mapOf("5p-ts5/widget" to ok("""
            {"result": {"data": {"week_num_fmt": "11 неделя", "store_metric_5p_pct": 87.5, "min_value": 0.0, "max_value": 100.0,
              "main_color": "green", "secondary_text": "цель 85 %", "secondary__color": "grey", "text_1x1": "+2,5 %",
              "text_1x1__color": "green", "updated_at": "2025-03-17T06:00:00"}}}""")))
        val koin = backend.koin(store("5001"), fivePDataModule)

        val widget = LoadFivePWidgetUseCase(koin.get())()

        assertEquals("/aura-dashboards/api-mob/store/5001/5p-ts5/widget/", backend.requests.single().url.encodedPath)
        // updated_at is parsed into a LocalDateTime, while the score 87.5 and its bounds stay
        // doubles and every text passes through unchanged.
        assertEquals(
            FivePWidgetItem("11 неделя", 87.5, 0.0, 100.0, "green", "цель 85 %", "grey", "+2,5 %", "green", LocalDateTime(2025, 3, 17, 6, 0)),
            widget,
        )
    }
}
