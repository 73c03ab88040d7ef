/*
 * Starts collecting unscanned parcels for the newly reported active inventory id.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

internal suspend fun DefaultInventoryComponent.onActiveInventoryId(id: String) {
    collectUnscannedParcels(id)
}
