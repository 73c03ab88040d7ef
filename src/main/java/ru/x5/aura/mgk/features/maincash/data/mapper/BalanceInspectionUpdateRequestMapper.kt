/*
 * Wraps a list of domain denomination counts into the body of a balance inspection update request.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.BalanceInspectionUpdateRequest
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount

object BalanceInspectionUpdateRequestMapper {
    /**
     * An empty list still yields a full request in which every denomination count is zero.
     */
    operator fun invoke(denominationCounts: List<DenominationCount>): BalanceInspectionUpdateRequest {
        return BalanceInspectionUpdateRequest(
            denominationCount = DenominationCountResponseMapper(denominationCounts)
        )
    }
}
