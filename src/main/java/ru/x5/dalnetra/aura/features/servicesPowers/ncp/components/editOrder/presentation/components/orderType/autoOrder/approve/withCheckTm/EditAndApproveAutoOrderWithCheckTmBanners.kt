/*
 * Builds the check-TM budget banner for an auto order under approval by joining the end-of-day
 * time with the given end date and inserting that text into a localized resource string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.withCheckTm

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__reduce_amount_to_fit_budget
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE

// Время окончания дня
private const val DAY_END_TIME = "23:59"

object EditAndApproveAutoOrderWithCheckTmBanners {

    /**
     * Suspends because getString loads the localized text from compose resources; a null endDate
     * is accepted.
     */
    suspend fun formerSavedOrderWillBeSent(
        endDate: LocalDate?
    ): EditAndApproveAutoOrderComponent.BudgetExceedBanner {
        // The date is formatted as day, space, month name from MONTHS_GENITIVE and then
        // lowercased, with the time placed first; a null date leaves just "23:59 " with a trailing
        // space.
        val endDateTime = "$DAY_END_TIME ${endDate?.format(
            LocalDate.Format {
                dayOfMonth()
                char(' ')
                monthName(MONTHS_GENITIVE)
            }
        ).orEmpty().lowercase()}"

        // The fixed test tag lets UI tests find this banner whatever its text.
        return EditAndApproveAutoOrderComponent.BudgetExceedBanner(
            description = getString(
                Res.string.features_services_powers_ncp__reduce_amount_to_fit_budget,
                endDateTime
            ),
            testTag = "ConsumablesAutoOrder_CheckTmBudgetBanner",
        )
    }
}
