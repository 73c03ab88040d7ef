/*
 * Converts a balance inspection response into the domain model, expanding the optional
 * denomination block into a per-denomination count list.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection

object BalanceInspectionMapper {

    operator fun invoke(t: BalanceInspectionResponse): BalanceInspection {
        return BalanceInspection(
            id = t.id,
            expectedAmountCoin = t.expectedAmountCoin,
            expectedDenominationCounts = t.expectedDenominationAmount
                ?.let { DenominationCountMapper(it) } ?: emptyList(),
            cashDeviceAmountCoin = t.cashDeviceAmount
        )
    }
}
