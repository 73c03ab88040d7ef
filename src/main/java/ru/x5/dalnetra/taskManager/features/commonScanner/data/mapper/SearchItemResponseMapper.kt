/*
 * Builds a LocalStocktakingPosition from a search item response. It picks the position belonging
 * to the given active inventory and converts the inventory permission and manufactory type through
 * their own mappers.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.SearchItemResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.ManufactoryType

object SearchItemResponseMapper {

    operator fun invoke(response: SearchItemResponse, activeInventoryId: Long?): LocalStocktakingPosition {
        // find returns the first match. A null activeInventoryId matches only an entry whose
        // inventoryId is null, and a missing list or no match leaves posId null.
        val currentActiveInventory = response.activeInventories?.find { it.inventoryId == activeInventoryId }
        // isAutoAddDependencies is true only when dependentArticlesRequired is exactly true; null
        // counts as false.
        return LocalStocktakingPosition(
            itemId = response.article,
            posId = currentActiveInventory?.positionId,
            localInventoryAllowed = AllowedForInventoryResponseMapper.invoke(response.allowedForInventory),
            dependentItems = response.dependentArticles,
            ownManufactoryType = ManufactoryType.fromName(response.ownManufactoryType),
            isAutoAddDependencies = response.dependentArticlesRequired == true
        )
    }
}
