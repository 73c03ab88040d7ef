/*
 * Converts the totals block of an OOS response into the domain totals. OosCategoryDetailMapper
 * calls it only when the response carries a total.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosTotalResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosTotal

internal object OosTotalMapper : (OosTotalResponse) -> OosTotal {
    override fun invoke(response: OosTotalResponse): OosTotal {
        // Values are copied unchanged; missingAmountPct is taken from the response, not recomputed
        // from missingAmount and totalAmount.
        return OosTotal(
            missingAmount = response.missingAmount,
            totalAmount = response.totalAmount,
            missingAmountPct = response.missingAmountPct,
            oos = response.oos,
            fastMoverAmount = response.fastMoverAmount,
            slowMoverAmount = response.slowMoverAmount,
        )
    }
}
