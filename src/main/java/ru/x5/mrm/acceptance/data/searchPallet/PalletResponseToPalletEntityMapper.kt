/*
 * Converts a pallet network response into the stored pallet entity, copying most fields directly
 * and filling nullable counts and flags with defaults.
 */
package ru.x5.mrm.acceptance.data.searchPallet

import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.gk.model.pallet.PalletResponse

private const val KG_DIVISOR = 1000

internal object PalletResponseToPalletEntityMapper : (PalletResponse) -> ArrivalsPalletEntity {
    /**
     * A null positionsCount becomes 0, and a null isConfirmed or entrusted becomes false, with
     * entrusted stored as isConfidential; minDiffWeight is divided by 1000 as a float, so 2500
     * becomes 2.5, while the other weights pass through unchanged.
     */
    override fun invoke(palletsResponses: PalletResponse): ArrivalsPalletEntity =
        ArrivalsPalletEntity(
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
