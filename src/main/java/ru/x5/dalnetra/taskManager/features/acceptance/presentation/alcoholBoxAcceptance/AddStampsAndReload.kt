/*
 * Adds the box's stamps, clears the item's stamps, then reloads the arrival's box positions, one
 * call after another.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

internal suspend fun DefaultAlcoholBoxAcceptanceComponent.addStampsAndReload() {
    addAlcoholBoxStampListUseCase(arrivalId, itemId, boxId, alcoholBoxData.stamps)
    clearAlcoholBoxStampsUseCase(itemId)
    loadAlcoholBoxPositionsUseCase(arrivalId)
}
