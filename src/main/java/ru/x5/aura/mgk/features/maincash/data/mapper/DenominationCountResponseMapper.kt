/*
 * Collapses a list of domain denomination counts back into the flat response shape, reversing
 * DenominationCountMapper for a list that has each denomination once.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.DenominationCountResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount

object DenominationCountResponseMapper {
    operator fun invoke(t: List<DenominationCount>): DenominationCountResponse {
        // associate keeps the last pair for a repeated key, so if D_100 appears twice with counts
        // 2 and then 5, amount100 is sent as 5 rather than 7.
        val countByDenom = t.associate { it.denomination to it.count }

        // Denominations missing from the list are sent as zero
        return DenominationCountResponse(
            amount10 = countByDenom[Denomination.D_10] ?: 0L,
            amount50 = countByDenom[Denomination.D_50] ?: 0L,
            amount100 = countByDenom[Denomination.D_100] ?: 0L,
            amount200 = countByDenom[Denomination.D_200] ?: 0L,
            amount500 = countByDenom[Denomination.D_500] ?: 0L,
            amount1000 = countByDenom[Denomination.D_1000] ?: 0L,
            amount2000 = countByDenom[Denomination.D_2000] ?: 0L,
            amount5000 = countByDenom[Denomination.D_5000] ?: 0L,
            countOfCoins = countByDenom[Denomination.COIN] ?: 0L,
        )
    }
}
