/*
 * Identifies the sort bottom sheet that sort analytics events are reported under.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

object SortTaskBottomSheet : BottomSheet() {
    override val name = "LOCAL_INVENTORY_SORT_TASK"
}
