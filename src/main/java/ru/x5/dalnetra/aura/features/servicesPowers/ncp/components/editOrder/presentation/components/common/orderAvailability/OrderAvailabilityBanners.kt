/*
 * Builds the "order available" banner for an open order period by turning its start and end dates
 * into a localized date-range title. `available` returns null unless both dates are present. It
 * then passes the dates to `orderAvailableDatesMsg`, which fills a string resource with a start
 * part and an end part. Both functions suspend because `getString` loads resources asynchronously.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_available_from_to

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

internal object OrderAvailabilityBanners {

    suspend fun available(
        periodState: OrderPeriodState.Open,
        description: String?,
    ): OrderAvailabilityBanner.Available? {
        // A missing start or end date yields no banner at all rather than one with a partial
        // range.
        val startDate = periodState.startDate ?: return null
        val endDate = periodState.endDate ?: return null
        val title = orderAvailableDatesMsg(startDate, endDate)
        return OrderAvailabilityBanner.Available(
            title = title,
            description = description,
        )
    }

    suspend fun orderAvailableDatesMsg(
        startDate: LocalDate,
        endDate: LocalDate,
    ): String {
        // For example, 5 and 20 of the same month give the parts "5" and "20 <month>", while 28
        // Feb and 3 Mar give "28 <Feb>" and "3 <Mar>".
        val displayCurrentMonth = startDate.monthNumber == endDate.monthNumber
        return getString(
            Res.string.features_services_powers_ncp__order_available_from_to,
            buildString {
                append("${startDate.dayOfMonth}")
                if (!displayCurrentMonth) {
                    // The start month is appended only when it differs from the end month, so a
                    // shared month is shown once, after the end day.
                    append(" ${startDate.monthNumber.getMonthName(inflect = true)}")
                }
            },
            "${endDate.dayOfMonth} ${endDate.monthNumber.getMonthName(inflect = true)}",
        )
    }
}
