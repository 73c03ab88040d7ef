/*
 * Builds the attention text for order confirmation from an open order period. It returns null
 * unless isTs5 is true. Otherwise it formats the period end date and inserts it into a string
 * resource.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__will_close_not_sent
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_ABBREVIATED

suspend fun getOrderConfirmAttentionText(
    isTs5: Boolean,
    periodState: OrderPeriodState.Open
): String? {
    if (!isTs5) return null
    // The format has no year: day of month, a space, then the localized abbreviated month name.
    val abbreviatedDateWithoutYearFormat = LocalDate.Format {
        dayOfMonth()
        char(' ')
        monthName(MonthNames.LOCALIZED_ABBREVIATED)
    }
    // A null end date becomes an empty string, so the resource text is still returned.
    val endDate = periodState.endDate?.let { abbreviatedDateWithoutYearFormat.format(it) } ?: ""
    // getString is a suspending resource lookup, which is why this function is suspend.
    return getString(Res.string.features_services_powers_ncp__will_close_not_sent, *arrayOf(endDate))
}
