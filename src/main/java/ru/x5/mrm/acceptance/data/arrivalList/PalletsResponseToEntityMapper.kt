package ru.x5.mrm.acceptance.data.arrivalList

import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.gk.model.pallet.PalletResponse

private const val KG_DIVISOR = 1000

object PalletsResponseToEntityMapper : (List<PalletResponse>) -> List<ArrivalsPalletEntity> {
    /**
     * Null count becomes 0, and null confirmed or entrusted flags become false. All other fields
     * are copied as received and may stay null, except minDiffWeight, which turns from grams to
     * kilograms as in PalletResponseToPalletEntityMapper.
     */
    override fun invoke(list: List<PalletResponse>): List<ArrivalsPalletEntity> = list.map {
        ArrivalsPalletEntity(
            id = it.id,
            arrivalId = it.arrivalId,
            number = it.number,
            positionsCount = it.positionsCount ?: 0,
            hasDifference = it.hasDifference,
            isConfirmed = it.isConfirmed ?: false,
            isExcess = it.isExcess,
            violationTypeName = it.violationTypeName,
            actualWeight = it.actualWeight,
            registryWeight = it.registryWeight,
            minDiffWeight = it.minDiffWeight / KG_DIVISOR.toFloat(),
            isConfidential = it.entrusted ?: false
        )
    }
}
