/*
 * Declares the analytics calls the local inventory task screen makes on user taps and on inventory
 * outcomes; only finishRecountClicked carries data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics

interface LocalInventoryTaskAnalytics {
    fun scannerButtonClicked()
    fun scannerCloseClicked()
    fun pluCardClicked()
    fun finishRecountClicked(inventoryId: String)
    fun positionsSelectionClicked()
    fun recountClicked()
    fun completeLiClicked()
    fun productHistoryClicked()
    fun sortClicked()
    fun inventoryCompleted()
    fun inventoryFailed()
}
