/*
 * Builds the budget-exceeded banner text for an open auto order period. The end date becomes a day
 * number and a month name from MONTHS_GENITIVE, is lowercased and has a fixed end-of-day time put
 * in front of it. The result goes into a resource template together with a second, lowercased
 * resource string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.base

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_will_be_closed_and_deleted
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__reduce_amount_to_fit_budget

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.char

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE

/**
 * Put in front of every banner date as is, whatever the end date.
 */
private const val DAY_END_TIME = "23:59"

internal object EditAndApproveAutoOrderBanners {

    //Недостаточно лимиров для закрытия заказа
    suspend fun orderWillBeClosedAndDeleted(
        endDate: LocalDate?,
    ): EditAndApproveAutoOrderComponent.BudgetExceedBanner {
        // A null endDate skips formatting, so the banner shows only the time followed by a space.
        val formattedDate = endDate?.format(
            LocalDate.Format {
                dayOfMonth()
                char(' ')
                monthName(MONTHS_GENITIVE)
            }
        )
        // For example, day of month 5 gives "23:59 5 " plus the lowercased month name; lowercase
        // changes only the date part, since the time has no letters.
        val dateText =
            "$DAY_END_TIME ${formattedDate.orEmpty().lowercase()}"
        // Both strings are resolved at call time, which is why this function suspends; the
        // template receives the date text first and the lowercased closing text second.
        return EditAndApproveAutoOrderComponent.BudgetExceedBanner(
            description = getString(
                Res.string.features_services_powers_ncp__reduce_amount_to_fit_budget,
                dateText,
                getString(Res.string.features_services_powers_ncp__order_will_be_closed_and_deleted)
                    .lowercase()
            ),
        )
    }
}
