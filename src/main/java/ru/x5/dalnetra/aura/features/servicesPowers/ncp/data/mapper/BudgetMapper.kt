/*
 * Maps a budget DTO to the domain Budget, using the category, order type and period state mappers
 * and parsing nextPeriodStartAt as an ISO date.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object BudgetMapper {

    operator fun invoke(response: BudgetItemDto): Budget {
        // A null autoOrderId reaches OrderTypeMapper as an empty string. A missing
        // orderPeriodState leaves periodState null here rather than Absent.
        return Budget(
            id = response.id.toString(),
            name = response.name,
            category = BudgetTypeMapper(response.type),
            remainder = response.remainderValue,
            orderType = OrderTypeMapper(response.orderType, response.autoOrderId?.toString() ?: ""),
            periodState = response.orderPeriodState?.let { period ->
                OrderPeriodStateMapper(period, response.orderPeriod)
            },
            nextPeriodStartAt = response.nextPeriodStartAt?.let(LocalDateTimeFormat.dateISO::parse),
            true
        )
    }

}
