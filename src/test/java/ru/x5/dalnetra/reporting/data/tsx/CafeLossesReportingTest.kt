/*
 * Checks the TSX cafe losses widget for a store. The data block's colour wins over the config's,
 * and when the data has none the config colour is used. Absent fields such as updated_at,
 * has_detail and the month figures come out null instead of failing the load.
 */
package ru.x5.dalnetra.reporting.data.tsx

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
import ru.x5.dalnetra.reporting.data.tsx.di.cafeLossesDataModule
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.usecase.LoadCafeLossesUseCase

@RunWith(RobolectricTestRunner::class)
class CafeLossesReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the cafe losses widget shows this and last month's losses, coloured by the data or else the config`() = runBlocking {
        // The first request sets both colours, red in data and grey in config, and the second sets
        // only the config colour.
        val backend = ReportingBackend { n, _ ->
            ok(
                if (n == 0) """{"result": {"config": {"base": {"has_detail": true, "color": "grey"}},
                    "data": {"period": "Март", "curr_month_losses": 1250.5, "prev_month_losses": 990.0, "color": "red",
                             "updated_at": "2025-03-01T08:15:00"}}}"""
                else """{"result": {"config": {"base": {"color": "grey"}}, "data": {"period": "Апрель"}}}"""
            )
        }
        val koin = backend.koin(store("5001"), cafeLossesDataModule)
        val load = LoadCafeLossesUseCase(koin.get())

        assertEquals(CafeLosses(LocalDateTime(2025, 3, 1, 8, 15), true, "Март", 1250.5, 990.0, "red"), load())
        assertEquals("/aura-dashboards/api-mob/store/5001/cafe-losses-tsx/widget/", backend.requests.single().url.encodedPath)
        // The second call has no has_detail in the config and no colour in the data, so has_detail
        // is null and the colour falls back to grey.
        assertEquals(CafeLosses(null, null, "Апрель", null, null, "grey"), load())
    }
}
