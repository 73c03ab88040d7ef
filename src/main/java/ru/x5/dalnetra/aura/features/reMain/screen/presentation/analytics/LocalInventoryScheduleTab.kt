/*
 * Declares the local inventory schedule tab section that the screen's tab-open analytics event
 * reports.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object LocalInventoryScheduleTab : Section() {
    override val name: String = "RE_MAIN_LOCAL_INVENTORY_SCHEDULE_TAB"
}
