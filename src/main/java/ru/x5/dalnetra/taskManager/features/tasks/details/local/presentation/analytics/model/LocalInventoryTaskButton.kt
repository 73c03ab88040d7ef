/*
 * Defines the closed set of analytics buttons for the local inventory task, each a singleton
 * object that overrides name with a fixed upper-snake-case string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so a when over these buttons must handle all eleven objects, and any new entry has to be
 * declared here with its own name.
 */
sealed class LocalInventoryTaskButton : Button() {
    data object Scanner : LocalInventoryTaskButton() {
        override val name: String = "SCANNER"
    }

    data object ScannerClose : LocalInventoryTaskButton() {
        override val name: String = "SCANNER_CLOSE"
    }

    data object PluCard : LocalInventoryTaskButton() {
        override val name: String = "PLU_CARD"
    }

    data object FinishRecount : LocalInventoryTaskButton() {
        override val name: String = "FINISH_RECOUNT"
    }

    data object PositionsSelection : LocalInventoryTaskButton() {
        override val name: String = "POSITIONS_SELECTION"
    }

    data object Recount : LocalInventoryTaskButton() {
        override val name: String = "RECOUNT"
    }

    data object CompleteLi : LocalInventoryTaskButton() {
        override val name: String = "COMPLETE_LI"
    }

    data object ProductHistory : LocalInventoryTaskButton() {
        override val name: String = "PRODUCT_HISTORY"
    }

    data object Sort : LocalInventoryTaskButton() {
        override val name: String = "SORT"
    }

    /**
     * InventoryCompleted and InventoryFailed are outcomes rather than taps, yet they are sent
     * through the widget-click event, so they live in this button hierarchy.
     */
    data object InventoryCompleted : LocalInventoryTaskButton() {
        override val name: String = "INVENTORY_COMPLETED"
    }

    data object InventoryFailed : LocalInventoryTaskButton() {
        override val name: String = "INVENTORY_FAILED"
    }
}
