/*
 * Converts a domain Invoice to a UiInvoice, copying every field except releaseDate, which is
 * reparsed and shortened to the day.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model.mapper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiInvoice

object UiInvoiceMapper : (Invoice) -> UiInvoice {
    override fun invoke(invoice: Invoice): UiInvoice {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        // Throws DateTimeParseException unless releaseDate matches the input pattern exactly, so a
        // value without the seconds or the time part fails.
        val date = LocalDateTime.parse(invoice.releaseDate, formatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // Drops the time, so two invoices released on the same day show the same text.
        val formattedDate = date.format(outputFormatter)
        return UiInvoice(
            id = invoice.id,
            number = invoice.number,
            releaseDate = formattedDate,
            sortDate = invoice.sortDate,
            supplierName = invoice.supplierName,
            positionType = invoice.positionType
        )
    }
}
