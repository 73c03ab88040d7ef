/*
 * Derived flags are fixed at construction: isInDocument holds whenever posId is non-null, and
 * isLocalManufacturingRelated is false for both a null and an empty dependentItems list.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

data class LocalStocktakingPosition(
    val itemId: String,
    val posId: Long?,
    val localInventoryAllowed: AllowedForInventory,
    val dependentItems: List<String>?,
    val ownManufactoryType: ManufactoryType,
    val isAutoAddDependencies: Boolean,
) {
    /**
     * Позиция уже сохранена в документе.
     */
    val isInDocument: Boolean = posId != null

    /**
     * Позиция имеет позиции-зависимости.
     */
    val isLocalManufacturingRelated = !dependentItems.isNullOrEmpty()
}
