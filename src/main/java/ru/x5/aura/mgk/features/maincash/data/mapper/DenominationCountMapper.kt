/*
 * Expands the flat denomination response, one field per note value plus a coin count, into a list
 * of domain denomination counts.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.DenominationCountResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount

object DenominationCountMapper {

    /**
     * Always returns nine entries in ascending note order with coins last, zero counts included;
     * for example amount100 = 3 becomes DenominationCount(D_100, 3) as the third entry.
     */
    operator fun invoke(t: DenominationCountResponse): List<DenominationCount> {
        return listOf(
            DenominationCount(Denomination.D_10, t.amount10),
            DenominationCount(Denomination.D_50, t.amount50),
            DenominationCount(Denomination.D_100, t.amount100),
            DenominationCount(Denomination.D_200, t.amount200),
            DenominationCount(Denomination.D_500, t.amount500),
            DenominationCount(Denomination.D_1000, t.amount1000),
            DenominationCount(Denomination.D_2000, t.amount2000),
            DenominationCount(Denomination.D_5000, t.amount5000),
            DenominationCount(Denomination.COIN, t.countOfCoins)
        )
    }
}
