package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.isConsistentWeight
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.PalletOverviewData

object ArrivalsPalletPositionEntityToPalletPositionMapper {

    operator fun invoke(wrapper: ArrivalPalletWithPositionsWrapper): PalletWithPositions {
        val pallet = wrapper.pallet
        // A null or blank violation type name counts as no violation. Weight correctness is
        // decided by isConsistentWeight against the registry weight and minDiffWeight.
        val overviewData = PalletOverviewData(
            palletId = pallet.id,
            palletNumber = pallet.number,
            isConfirmed = pallet.isConfirmed,
            hasViolation = pallet.violationTypeName?.isNotBlank() == true,
            isWeightCorrect = pallet.actualWeight.isConsistentWeight(
                referenceWeight = pallet.registryWeight,
                minDiff = pallet.minDiffWeight
            ),
            isExcess = pallet.isExcess,
            isConfidential = pallet.isConfidential
        )

        // An unrecognised unit code falls back to ProductUnit.ST, so every position carries a
        // unit.
        val positions = wrapper.positions.map { item ->
            PalletPosition(
                positionId = item.id,
                plu = item.article,
                name = item.itemName,
                quantityUnit = ProductUnit.of(item.unitOfMeasureCode) ?: ProductUnit.ST,
                targetQuantity = item.targetQuantity,
                thumbnailPhoto = item.imageThumbnail,
                fullSizePhoto = item.imageFullSize,
            )
        }
        // Positions keep the order of the wrapper's list.
        return PalletWithPositions(overviewData, positions)
    }

}
