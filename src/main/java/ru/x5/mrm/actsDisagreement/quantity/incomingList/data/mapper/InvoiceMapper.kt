/*
 * Turns one invoice list response into a domain Invoice by parsing its release date text and
 * deriving a numeric sort key from that parsed time.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.data.mapper

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import ru.x5.mrm.actsDisagreement.data.response.InvoiceListResponse
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice

object InvoiceMapper : (InvoiceListResponse) -> Invoice {

    override fun invoke(response: InvoiceListResponse): Invoice {
        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        // Parsing fails with a DateTimeParseException when the text does not match the
        // day.month.year hour:minute:second pattern.
        val formatReleaseDate = LocalDateTime.parse(response.releaseDate, dateFormatter)
        // The local time is placed in the device's default zone and turned into epoch
        // milliseconds, so invoices can be ordered chronologically.
        val sortDate = formatReleaseDate.atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        // releaseDate is formatted again with the same pattern, and number is filled from the TTN
        // number.
        return Invoice(
            id = response.id,
            number = response.ttnNumber,
            releaseDate = formatReleaseDate.format(dateFormatter), sortDate = sortDate,
            supplierName = response.supplierName,
            positionType =
            ActPositionType.of(response.positionsType)
        )
    }
}
