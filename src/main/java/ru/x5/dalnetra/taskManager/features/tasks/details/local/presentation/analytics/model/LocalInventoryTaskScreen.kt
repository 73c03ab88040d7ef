/*
 * Singleton screen identity that LocalInventoryTaskAnalyticsImpl passes as its fragment.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object LocalInventoryTaskScreen : Screen() {
    override val name: String = "LOCAL_INVENTORY_TASK"
}
