/*
 * Builds domain BudgetDetails from a DTO, turning the current period and the optional next period
 * into a list of BudgetPeriod values and mapping the order period state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetDetailsDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetPeriod
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object BudgetDetailsMapper {
    operator fun invoke(item: BudgetDetailsDto): BudgetDetails {
        return BudgetDetails(
            id = item.id.toString(),
            name = item.name,
            periods = buildList {
                // The current period is always added first, even when its date is null, so the
                // list holds one entry, or two when nextPeriod is set. Missing remainders become
                // 0.0.
                add(
                    BudgetPeriod(
                        date = item.period?.let { LocalDateTimeFormat.dateISO.parse(it) },
                        remainderValue = item.remainderValue ?: 0.0
                    )
                )
                // For example, a set nextPeriod with no nextPeriodRemainderValue gives a second
                // period with remainder 0.0.
                if (item.nextPeriod != null) {
                    add(
                        BudgetPeriod(
                            date = LocalDateTimeFormat.dateISO.parse(item.nextPeriod!!),
                            remainderValue = item.nextPeriodRemainderValue ?: 0.0
                        )
                    )
                }
            },
            periodState = item.orderPeriodState?.let {
                // A missing orderPeriodState gives Absent instead of null.
                OrderPeriodStateMapper(it, item.orderPeriod)
            } ?: OrderPeriodState.Absent
        )
    }
}
