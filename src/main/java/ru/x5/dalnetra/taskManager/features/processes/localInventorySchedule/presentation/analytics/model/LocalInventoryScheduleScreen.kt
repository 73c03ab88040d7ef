/*
 * Defines the two analytics screen identifiers for this feature as Screen singletons, each
 * reporting a fixed name, for example "LOCAL_INVENTORY_SCHEDULE".
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class LocalInventoryScheduleScreen: Screen() {
    data object ScheduleScreen: LocalInventoryScheduleScreen() {
        override val name: String
            get() = "LOCAL_INVENTORY_SCHEDULE"
    }

    data object CreateManualLocalInventory: LocalInventoryScheduleScreen() {
        override val name: String
            get() = "CREATE_MANUAL_LOCAL_INVENTORY"
    }
}
