/*
 * Names the bottom sheet section LOCAL_INVENTORY_FILTER_PRODUCT for analytics events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

object FilterProductBottomSheet : BottomSheet() {
    override val name: String = "LOCAL_INVENTORY_FILTER_PRODUCT"
}
