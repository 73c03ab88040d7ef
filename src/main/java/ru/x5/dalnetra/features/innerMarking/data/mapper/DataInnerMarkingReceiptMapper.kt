/*
 * Converts a receipt response into the domain receipt. Most fields are copied straight across,
 * with docNumber renamed to documentNumber and positionCount to positionQuantity. The delivery
 * date string is parsed only when present.
 */
package ru.x5.dalnetra.features.innerMarking.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptResponse
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceipt
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
internal object DataInnerMarkingReceiptMapper {
    operator fun invoke(response: InnerMarkReceiptResponse): DataInnerMarkingReceipt =
        DataInnerMarkingReceipt(
            orderNumber = response.orderNumber,
            documentNumber = response.docNumber,
            ttn = response.ttn,
            supplier = response.supplier,
            deliveryDate = response.deliveryDate?.let {
                // The text is read with the day-month-year pattern, set to the start of that day
                // in the device's default time zone, then converted back to a local date-time. For
                // a matching date the result is that day at 00:00, and a null date stays null.
                LocalDateTimeFormat.dd_MM_yyyy
                    .parse(it)
                    .atStartOfDayIn(TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            },
            positionQuantity = response.positionCount,
        )
}
