/*
 * Loads the shipments released within the last 48 hours. invoke builds a lower-bound timestamp
 * string from the system clock and hands it to the repository, which returns the matching
 * invoices.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationShipmentRepository

class UnaMigrationGetShipmentListUseCase(
    private val repository: UnaMigrationShipmentRepository
) {
    suspend operator fun invoke(): List<UnaMigrationInvoice> {
        val releaseFromDate = getReleaseFromDate()
        return repository.loadShipments(releaseFromDate)
    }

    // Formatted local date-time 48 hours before now
    private fun getReleaseFromDate(): String {
        val startDateTime = Clock.System.now()
        // The subtraction and the conversion to local time both use the system default zone, so 48
        // exact hours elapse. A call at 10:00 gives 10:00 two days earlier, or an hour off if a
        // daylight-saving change falls in between.
        val periodAgo = Clock.System
            .now()
            .minus(DateTimePeriod(hours = 48), TimeZone.currentSystemDefault())
            .toLocalDateTime(TimeZone.currentSystemDefault())
        return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(periodAgo)
    }
}
