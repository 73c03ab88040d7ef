/*
 * Loads shipments released within the last 48 hours by computing the earliest release time from
 * the current local time and passing it as text to the repository.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.domain

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.ShipmentRepository
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format

class GetShipmentListUseCase(private val repository: ShipmentRepository) {

    suspend fun loadShipments(): List<Invoice> {
        return repository.loadShipments(getReleaseFromDate())
    }

    /**
     * Formatted as day, month, year, hours, minutes and seconds.
     */
    private fun getReleaseFromDate(): String =
        LocalDateTime.now().minusHours(DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS)
            .format(DateTimePattern.DD_MM_YYYY_HH_MM_SS)

    companion object {
        private const val DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS = 48L
    }
}
