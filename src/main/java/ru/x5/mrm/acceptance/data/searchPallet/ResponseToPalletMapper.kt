/*
 * Converts a pallet network response into the domain Pallet, using the same field rules as the
 * entity mapper so both results of one response agree.
 */
package ru.x5.mrm.acceptance.data.searchPallet

import ru.x5.mrm.acceptance.domain.searchPallet.model.Pallet
import ru.x5.mrm.gk.model.pallet.PalletResponse

private const val KG_DIVISOR = 1000

internal object ResponseToPalletMapper : (PalletResponse) -> Pallet {
    /**
     * Null positionsCount gives 0, a null isConfirmed or entrusted gives false, and minDiffWeight
     * is divided by 1000 as a float, so 750 becomes 0.75.
     */
    override fun invoke(palletsResponses: PalletResponse): Pallet =
        Pallet(
            id = palletsResponses.id,
            arrivalId = palletsResponses.arrivalId,
            number = palletsResponses.number,
            positionsCount = palletsResponses.positionsCount ?: 0,
            hasDifference = palletsResponses.hasDifference,
            isConfirmed = palletsResponses.isConfirmed ?: false,
            violationTypeName = palletsResponses.violationTypeName,
            registryWeight = palletsResponses.registryWeight,
            actualWeight = palletsResponses.actualWeight,
            minDiffWeight = palletsResponses.minDiffWeight / KG_DIVISOR.toFloat(),
            isExcess = palletsResponses.isExcess,
            isConfidential = palletsResponses.entrusted ?: false
        )
}
