/*
 * Names the product recount screen LOCAL_INVENTORY_PRODUCT_RECOUNT in analytics, where it serves
 * as the section for its events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object ProductRecountScreen : Screen() {
    override val name: String get() = "LOCAL_INVENTORY_PRODUCT_RECOUNT"
}
