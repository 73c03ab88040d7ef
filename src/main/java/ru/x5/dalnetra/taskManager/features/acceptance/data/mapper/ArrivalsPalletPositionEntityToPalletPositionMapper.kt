/*
 * Turns a stored pallet and its positions into the domain PalletWithPositions. The pallet header
 * becomes one PalletOverviewData, and each stored position becomes one PalletPosition, kept in
 * stored order.
 */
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
        // A pallet counts as a violation only when violationTypeName is non-null and not blank, so
        // an empty or whitespace-only name means no violation. Weight consistency is left to
        // isConsistentWeight, which gets the actual, registry and minimum-difference weights.
        val overviewData = PalletOverviewData(
            id = pallet.id,
            number = pallet.number,
            isConfirmed = pallet.isConfirmed,
            isViolation = pallet.violationTypeName?.isNotBlank() == true,
            isConsistent = isConsistentWeight(
                actualWeight = pallet.actualWeight,
                registryWeight = pallet.registryWeight,
                minDiffWeight = pallet.minDiffWeight
            ),
            isExcess = pallet.isExcess,
            isConfidential = pallet.isConfidential
        )

        // When ProductUnit.of returns null for a unit code, the position falls back to
        // ProductUnit.ST instead of failing. An empty positions list yields a pallet with no
        // positions.
        val positions = wrapper.positions.map { item ->
            PalletPosition(
                id = item.id,
                plu = item.article,
                name = item.itemName,
                unit = ProductUnit.of(item.unitOfMeasureCode) ?: ProductUnit.ST,
                quantity = item.targetQuantity,
                imageThumbnail = item.imageThumbnail,
                imageFullSize = item.imageFullSize,
            )
        }
        return PalletWithPositions(overviewData, positions)
    }

}
