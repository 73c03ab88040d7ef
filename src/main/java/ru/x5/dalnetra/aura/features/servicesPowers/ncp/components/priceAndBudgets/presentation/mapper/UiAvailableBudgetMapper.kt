/*
 * Turns a domain available-budget item into its display model. The id and date are copied
 * unchanged, a month name is derived from the date's month number, and the money fields are
 * formatted as ruble strings.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget

object UiAvailableBudgetMapper {
    /**
     * Declared as the invoke operator, so callers can write UiAvailableBudgetMapper(item) as if
     * calling a function.
     */
    operator fun invoke(availableBudgetItem: AvailableBudgetItem): UiAvailableBudget {
        val id = availableBudgetItem.id
        val date: LocalDate? = availableBudgetItem.date
        // Null whenever the date is null, so a dateless item gets no month name.
        val month = availableBudgetItem.date?.monthNumber?.getMonthName()
        val amount = availableBudgetItem.amount.formatAsRubles()
        val cost = availableBudgetItem.cost.formatAsRubles()
        // Only this amount is optional, and it stays null when the source has none.
        val over = availableBudgetItem.over?.formatAsRubles()

        return UiAvailableBudget(
            id = id,
            date = date,
            monthName = month,
            amount = amount,
            cost = cost,
            over = over
        )
    }
}
