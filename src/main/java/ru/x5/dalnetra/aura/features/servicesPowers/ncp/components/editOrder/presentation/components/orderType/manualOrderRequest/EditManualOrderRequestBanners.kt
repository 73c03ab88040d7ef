/*
 * Maps an order period state to the availability banner shown for a manual order request, or to
 * null when no banner applies.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__sum_must_be_less_then_budget
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

internal object EditManualOrderRequestBanners {

    /**
     * This function suspends because the open-period description is loaded with the compose
     * resources getString.
     */
    suspend fun availabilityBanner(
        state: OrderPeriodState
    ): OrderAvailabilityBanner? = when (state) {
        // The when is used as an expression with no else branch, so a new OrderPeriodState case
        // will not compile until it is mapped here. Absent yields no banner.
        OrderPeriodState.Absent -> null
        OrderPeriodState.NotStarted -> OrderAvailabilityBanner.PeriodNotStarted
        // Closed and ClosedSaved both map to unavailable banners, and the saved variant also
        // carries the state's isGk flag.
        OrderPeriodState.Closed -> OrderAvailabilityBanner.Unavailable
        is OrderPeriodState.ClosedSaved -> OrderAvailabilityBanner.UnavailableChangesSaved(state.isGk)
        is OrderPeriodState.Open -> {
            val startDate = state.startDate
            val endDate = state.endDate
            // An open period gets a banner only when both dates are known. If either date is null,
            // the result is null, the same as Absent.
            if (startDate != null && endDate != null) {
                val datesTextMsg = OrderAvailabilityBanners.orderAvailableDatesMsg(startDate, endDate)

                // The title is the date range message built from both dates, and the description
                // is a fixed resource string.
                OrderAvailabilityBanner.Available(
                    title = datesTextMsg,
                    description = getString(Res.string.features_services_powers_ncp__sum_must_be_less_then_budget)
                )
            } else {
                null
            }
        }

        // The two rejection states map one to one onto banners of the same name.
        OrderPeriodState.RejectedByTm -> OrderAvailabilityBanner.RejectedByTm
        OrderPeriodState.RejectedBySm -> OrderAvailabilityBanner.RejectedBySm
    }
}
