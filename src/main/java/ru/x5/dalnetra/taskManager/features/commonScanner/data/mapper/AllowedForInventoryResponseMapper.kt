/*
 * Converts an inventory-permission response into the domain AllowedForInventory value, keeping
 * only the one response message that fits the parsed restriction level.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AllowedForInventoryResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AllowedForInventory
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.InventoryRestriction

internal object AllowedForInventoryResponseMapper {
    operator fun invoke(response: AllowedForInventoryResponse): AllowedForInventory {
        val inventoryRestriction = InventoryRestriction.fromName(response.inventoryRestriction)
        // The reason follows the restriction: a forbidden item carries additionForbiddenReason, an
        // item allowed with a warning carries warningMessage, and a plain allowed item has no
        // reason at all.
        val reason = when (inventoryRestriction) {
            InventoryRestriction.NOT_ALLOWED -> response.additionForbiddenReason
            InventoryRestriction.ALLOWED_WITH_WARNING -> response.warningMessage
            InventoryRestriction.ALLOWED -> null
        }
        return AllowedForInventory(inventoryRestriction, reason)
    }
}
