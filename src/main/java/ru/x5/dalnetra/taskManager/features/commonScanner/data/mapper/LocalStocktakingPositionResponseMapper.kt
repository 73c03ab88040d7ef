/*
 * Builds a LocalStocktakingPosition from a position response, taking only the article and the
 * position id. Every other field is fixed: the position is marked allowed with no reason, has no
 * dependent items, uses the DEFAULT manufactory type, and does not auto-add dependencies, whatever
 * the response contains.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingPositionResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AllowedForInventory
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.ManufactoryType

object LocalStocktakingPositionResponseMapper {
    operator fun invoke(response: LocalStocktakingPositionResponse): LocalStocktakingPosition {
        return LocalStocktakingPosition(
            itemId = response.article,
            posId = response.positionId,
            localInventoryAllowed = AllowedForInventory.allowed(),
            dependentItems = null,
            ownManufactoryType = ManufactoryType.DEFAULT,
            isAutoAddDependencies = false
        )
    }
}
