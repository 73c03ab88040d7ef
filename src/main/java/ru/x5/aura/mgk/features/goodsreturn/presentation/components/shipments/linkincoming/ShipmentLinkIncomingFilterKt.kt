/*
 * Converts the filter into one or two IncomingsFilter queries, each restricted to the DC receipt
 * type and the chosen supplier: non-archived receipts first when the flag is set, then archived
 * receipts bounded to the release day.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

fun ShipmentLinkIncomingFilter.toIncomingsFilters() = buildList {
    // The open-receipt query carries no date bounds, so open receipts appear whatever the selected
    // release date.
    if (showOpenedReceipts) {
        add(
            IncomingsFilter(
                isArchive = false,
                supplier = supplier,
                typeCode = Receipt.Codes.DC
            )
        )
    }

    // The archive query is always added; a null release date leaves both bounds null.
    add(
        IncomingsFilter(
            isArchive = true,
            releaseDateFrom = releaseDate?.atStartOfDay(),
            releaseDateTo = releaseDate?.atEndOfDay(),
            supplier = supplier,
            typeCode = Receipt.Codes.DC
        )
    )
}

private fun LocalDate.atStartOfDay(): LocalDateTime =
    LocalDateTime(this, LocalTime(hour = 0, minute = 0, second = 0))

/**
 * The upper bound is 23:59:59 with zero nanoseconds.
 */
private fun LocalDate.atEndOfDay(): LocalDateTime =
    LocalDateTime(this, LocalTime(hour = 23, minute = 59, second = 59))
