/*
 * Converts one pallet response from the network into the stored pallet entity, filling defaults
 * for absent counts and flags and rescaling the minimum weight difference from grams.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse

object PalletResponseToPalletEntityMapper {
    operator fun invoke(palletsResponses: PalletResponse): ArrivalsPalletEntity {
        // A null positionsCount becomes 0, and a null isConfirmed or entrusted becomes false;
        // entrusted is stored under the name isConfidential.
        return ArrivalsPalletEntity(
            id = palletsResponses.id,
            arrivalId = palletsResponses.arrivalId,
            number = palletsResponses.number,
            positionsCount = palletsResponses.positionsCount ?: 0,
            hasDifference = palletsResponses.hasDifference,
            isConfirmed = palletsResponses.isConfirmed ?: false,
            violationTypeName = palletsResponses.violationTypeName,
            registryWeight = palletsResponses.registryWeight,
            actualWeight = palletsResponses.actualWeight,
            minDiffWeight = palletsResponses.minDiffWeight.toFloat() / KG_DIVISOR,
            isExcess = palletsResponses.isExcess,
            isConfidential = palletsResponses.entrusted ?: false
        )
    }
}

/**
 * minDiffWeight is converted to Float before this division, so 1500 gives 1.5 rather than being
 * cut down to 1.
 */
private const val KG_DIVISOR = 1000
