/*
 * Checks the cashier service-speed use case against the reporting backend. It must call the
 * store's cashier-service endpoint, with date and ordering parameters taken from its load params
 * and sort. It must then map the JSON rows to ServiceSpeedDetailModel. The backend has one body
 * under the cashier-service path, and the selected store's code 5001 must appear in the request
 * path. A second load with no dates and the default sort checks that none of the optional
 * parameters are sent.
 */
package ru.x5.dalnetra.reporting.data.ts4

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.ts4.di.serviceSpeedDataModule
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortField
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.usecase.LoadServiceSpeedDetailUseCase
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

@RunWith(RobolectricTestRunner::class)
class ServiceSpeedReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the cashiers' service speed is listed for the chosen days, or for the latest when none are chosen`() = runBlocking {
        val backend = ReportingBackend(mapOf("cashier-service" to ok("""
            [{"personnel_no": "101", "cashier_full_nm": "Петров П.", "plu_cnt": 420, "time_service_hrs": 6.5, "avg_service_plu_per_hr_cnt": 64.6}]""")))
        // koin stops any earlier container and starts one with the service-speed data module wired
        // to this backend.
        val koin = backend.koin(store("5001"), serviceSpeedDataModule)
        val load = LoadServiceSpeedDetailUseCase(koin.get())

        val rows = load(
            ServiceSpeedLoadParams(LocalDate(2025, 3, 1), LocalDate(2025, 3, 7)),
            ServiceSpeedDetailSort(ServiceSpeedDetailSortField.AVG_SERVICE, SortDirection.DESC),
        )

        val url = backend.requests.single().url
        assertEquals("/digital-assistant/api/stores/5001/cashier-service/", url.encodedPath)
        // The LocalDate bounds are sent in ISO form, yyyy-MM-dd.
        assertEquals("2025-03-01", url.parameters["date_from"])
        assertEquals("2025-03-07", url.parameters["date_to"])
        // A descending sort on AVG_SERVICE is sent as the JSON field name with a leading minus.
        assertEquals("-avg_service_plu_per_hr_cnt", url.parameters["ordering"])
        assertEquals(listOf(ServiceSpeedDetailModel("101", "Петров П.", 420, 6.5, 64.6)), rows)

        // Null dates and the default sort send none of the three parameters, leaving the latest
        // days to the service.
        load(ServiceSpeedLoadParams(null, null), ServiceSpeedDetailSort())
        val plain = backend.requests.last().url.parameters
        assertFalse(plain.contains("date_from") || plain.contains("date_to") || plain.contains("ordering"))
    }
}
