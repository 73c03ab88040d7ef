/*
 * Converts a cashier recalculation response into the domain model, resolving the status from its
 * name and expanding the denomination counts.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.CashierRecalculationResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation

object CashierRecalculationMapper {

    operator fun invoke(t: CashierRecalculationResponse): CashierRecalculation {
        return CashierRecalculation(
            id = t.id,
            expectedAmountCoin = t.expectedAmountCoin,
            status = CashierRecalculation.Status.getByName(t.status),
            denominationCounts = t.denominationCount
                ?.let { DenominationCountMapper(it) } ?: emptyList(),
            posNumber = t.posNumber,
            message = t.message
        )
    }
}
