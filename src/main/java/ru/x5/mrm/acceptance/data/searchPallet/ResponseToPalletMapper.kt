package ru.x5.mrm.acceptance.data.searchPallet

import ru.x5.mrm.acceptance.domain.searchPallet.model.Pallet
import ru.x5.mrm.gk.model.pallet.PalletResponse

private const val KG_DIVISOR = 1000

/**
 * This applies the same field rules as the entity mapper, so a Pallet and the row stored from the
 * same response carry the same values.
 */
internal object ResponseToPalletMapper : (PalletResponse) -> Pallet {
    override fun invoke(palletsResponses: PalletResponse): Pallet =
        Pallet(
            palletId = palletsResponses.id,
            arrivalId = palletsResponses.arrivalId,
            palletNumber = palletsResponses.number,
            capacity = palletsResponses.positionsCount ?: 0,
            diffByCount = palletsResponses.hasDifference,
            isConfirmed = palletsResponses.isConfirmed ?: false,
            missingText = palletsResponses.violationTypeName,
            weightCodes = palletsResponses.actualWeight,
            weightRegistry = palletsResponses.registryWeight,
            diffByWeight = palletsResponses.minDiffWeight / KG_DIVISOR.toFloat(),
            isExcess = palletsResponses.isExcess,
            isEntrusted = palletsResponses.entrusted ?: false
        )
}
