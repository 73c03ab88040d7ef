/*
 * Maps a whole list of pallet responses to stored pallet entities, producing one entity per item
 * in the same order; an empty list gives an empty list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse

object PalletsResponseToEntityMapper {
    operator fun invoke(list: List<PalletResponse>): List<ArrivalsPalletEntity> {
        // Defaults follow the single-pallet mapper: a null positionsCount becomes 0, a null
        // isConfirmed or entrusted becomes false, and entrusted is stored as isConfidential.
        return list.map { item ->
            ArrivalsPalletEntity(
                id = item.id,
                arrivalId = item.arrivalId,
                number = item.number,
                positionsCount = item.positionsCount ?: 0,
                hasDifference = item.hasDifference,
                isConfirmed = item.isConfirmed ?: false,
                violationTypeName = item.violationTypeName,
                registryWeight = item.registryWeight,
                actualWeight = item.actualWeight,
                isConfidential = item.entrusted ?: false,
                minDiffWeight = item.minDiffWeight / KG_DIVISOR,
                isExcess = item.isExcess
            )
        }
    }
}

/** Grams per kilogram, as in PalletResponseToPalletEntityMapper: pallets stored by either path agree. */
private const val KG_DIVISOR = 1000
