package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.Pallet

/**
 * Grams per kilogram, used to scale minDiffWeight.
 */
private const val KG_DIVISOR = 1_000

object ResponseToPalletMapper {
    /**
     * A null positionsCount becomes 0, and a null isConfirmed or entrusted becomes false.
     * other fields are copied as they come.
     */
    operator fun invoke(palletsResponses: PalletResponse): Pallet {
        // Minimum weight difference comes in grams, the domain model keeps kilograms
        val diffWeightValue: Float = (palletsResponses.minDiffWeight / KG_DIVISOR).toFloat()

        return Pallet(
            id = palletsResponses.id,
            arrivalId = palletsResponses.arrivalId,
            number = palletsResponses.number,
            positionsCount = palletsResponses.positionsCount ?: 0,
            hasDifference = palletsResponses.hasDifference,
            isConfirmed = palletsResponses.isConfirmed ?: false,
            isExcess = palletsResponses.isExcess,
            violationTypeName = palletsResponses.violationTypeName,
            registryWeight = palletsResponses.registryWeight,
            actualWeight = palletsResponses.actualWeight,
            minDiffWeight = diffWeightValue,
            isConfidential = palletsResponses.entrusted ?: false
        )
    }
}
