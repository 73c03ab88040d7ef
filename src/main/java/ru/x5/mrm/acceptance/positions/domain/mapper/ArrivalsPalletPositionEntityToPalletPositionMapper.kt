/*
 * Turns a stored arrival pallet and its position rows into a domain PalletWithPositions. The
 * pallet row becomes a PalletOverviewData whose flags are worked out from its fields. Each
 * position row becomes a PalletPosition, and the rows keep their order.
 */
package ru.x5.mrm.acceptance.positions.domain.mapper

import ru.x5.mrm.acceptance.domain.palletsOverview.PalletOverviewData
import ru.x5.mrm.acceptance.positions.domain.model.PalletPosition
import ru.x5.mrm.acceptance.positions.domain.model.PalletWithPositions
import ru.x5.mrm.acceptance.ui.isConsistentWeight
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.ArrivalPalletWithPositionsWrapper

internal object ArrivalsPalletPositionEntityToPalletPositionMapper : (ArrivalPalletWithPositionsWrapper) -> PalletWithPositions {
    override fun invoke(wrapper: ArrivalPalletWithPositionsWrapper): PalletWithPositions {
        // isViolation is true only when violationTypeName has non-blank text. isConsistent is left
        // to isConsistentWeight, which gets the actual, registry and minimum-difference weights.
        val pallet = PalletOverviewData(
            id = wrapper.pallet.id,
            number = wrapper.pallet.number,
            isConfirmed = wrapper.pallet.isConfirmed,
            isViolation = !wrapper.pallet.violationTypeName.isNullOrBlank(),
            isConsistent = isConsistentWeight(
                actualWeight = wrapper.pallet.actualWeight,
                registryWeight = wrapper.pallet.registryWeight,
                minDiffWeight = wrapper.pallet.minDiffWeight,
            ),
            isExcess = wrapper.pallet.isExcess,
            isConfidential = wrapper.pallet.isConfidential
        )

        val positions = wrapper.positions.map {
            // When ProductUnit.of gives null for the row's unit code, the unit falls back to
            // ProductUnit.ST, so no position is left without a unit. The row's article becomes plu
            // and its targetQuantity becomes quantity.
            PalletPosition(
                id = it.id,
                plu = it.article,
                name = it.itemName,
                unit = ProductUnit.of(it.unitOfMeasureCode) ?: ProductUnit.ST,
                quantity = it.targetQuantity,
                imageThumbnail = it.imageThumbnail,
                imageFullSize = it.imageFullSize,
            )
        }

        return PalletWithPositions(pallet, positions)
    }
}
