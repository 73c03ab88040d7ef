/*
 * Reports each local inventory task action to analytics as a widget-click event, through the
 * shared task analytics base that is given LocalInventoryTaskScreen as its fragment when
 * constructed. Each override maps to one LocalInventoryTaskButton and calls the inherited
 * sendWidgetClickedEvent, so the methods share no state and can be called in any order. Finishing
 * a recount is the only event that passes an extra parameter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics

import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskButton
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskScreen

/**
 * Parameter key used by finishRecountClicked for the inventory id.
 */
private const val INVENTORY_ID = "inventoryId"

private val SCREEN = LocalInventoryTaskScreen

internal class LocalInventoryTaskAnalyticsImpl(
    analytics: Analytics
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = SCREEN
), LocalInventoryTaskAnalytics {

    override fun scannerButtonClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.Scanner)
    }

    override fun pluCardClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.PluCard)
    }

    override fun scannerCloseClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.ScannerClose)
    }

    override fun finishRecountClicked(inventoryId: String) {
        // The trailing lambda calls set with the inventoryId key and the given id; no other method
        // here passes such a block.
        sendWidgetClickedEvent(LocalInventoryTaskButton.FinishRecount) { set(INVENTORY_ID, inventoryId) }
    }

    override fun positionsSelectionClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.PositionsSelection)
    }

    override fun recountClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.Recount)
    }

    override fun completeLiClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.CompleteLi)
    }

    override fun productHistoryClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.ProductHistory)
    }

    override fun sortClicked() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.Sort)
    }

    /**
     * Inventory outcomes go through the same widget-click call as taps, each with its own button
     * entry.
     */
    override fun inventoryCompleted() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.InventoryCompleted)
    }

    override fun inventoryFailed() {
        sendWidgetClickedEvent(LocalInventoryTaskButton.InventoryFailed)
    }
}
