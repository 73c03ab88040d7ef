/*
 * Turns a domain Budget into the UiBudget display model, formatting amounts and dates into
 * ready-to-show strings. Order type and period state go to the mapper objects UiOrderTypeMapper
 * and UiOrderPeriodStateMapper, while category is mapped one-to-one here. The object holds no
 * state and is called like a function.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.UiOrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model.UiBudget

internal object UiBudgetMapper {

    /**
     * A null remainder, period state or next period start stays null rather than becoming an empty
     * string.
     */
    operator fun invoke(budget: Budget): UiBudget {
        // hasNotification is true only for an Open period state, so a null period state gives
        // false.
        return UiBudget(
            id = budget.id,
            title = budget.name,
            remainder = budget.remainder?.formatAsRubles(),
            hasNotification = budget.periodState is OrderPeriodState.Open,
            orderType = UiOrderTypeMapper(budget.orderType),
            category = when (budget.category) {
                // The when is used as a value and has no else, so a new BudgetCategory constant
                // stops compilation until it is mapped here.
                BudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT -> UiBudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT
                BudgetCategory.INVENTORY -> UiBudgetCategory.INVENTORY
                BudgetCategory.SPECIAL_CLOTHING -> UiBudgetCategory.SPECIAL_CLOTHING
                BudgetCategory.STATIONERY -> UiBudgetCategory.STATIONERY
                BudgetCategory.TRADE_AND_STORAGE_MATERIALS -> UiBudgetCategory.TRADE_AND_STORAGE_MATERIALS
                BudgetCategory.CONSUMABLES -> UiBudgetCategory.CONSUMABLES
                BudgetCategory.MATERIALS_BY_NEED -> UiBudgetCategory.MATERIALS_BY_NEED
                BudgetCategory.UNIFORMS -> UiBudgetCategory.UNIFORMS
                BudgetCategory.NORMATIVE_MATERIALS -> UiBudgetCategory.NORMATIVE_MATERIALS
                // UNKNOWN is kept as its own UI value instead of being dropped.
                BudgetCategory.UNKNOWN -> UiBudgetCategory.UNKNOWN
            },
            periodState = budget.periodState?.let { UiOrderPeriodStateMapper(it) },
            isOrderAvailable = budget.isOrderAvailable,
            nextPeriodStartAt = budget.nextPeriodStartAt
                ?.let { "${it.dayOfMonth} ${getMonthName(month = it.monthNumber, genitive = true)}" },
        )
    }
}
