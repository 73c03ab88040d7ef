/*
 * Maps each collected Float page position to the tab at that index and posts that tab's opened
 * intent through the callback.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.FlowCollector

internal class TabOpenedCollector(
    private val tabs: List<Tab>,
    private val onIntent: (ReMainScreenComponent.Intent) -> Unit
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // toInt truncates toward zero, so 1.7 selects tabs[1] and -0.5 selects tabs[0]; indices
        // past the list end, or at -1 and below, give null and post nothing.
        when (tabs.getOrNull(value.toInt())) {
            null -> Unit
            Tab.Home -> onIntent(ReMainScreenComponent.Intent.HomeTabOpened)
            Tab.Analytics -> onIntent(ReMainScreenComponent.Intent.AnalyticsTabOpened)
            Tab.LocalInventorySchedule -> onIntent(ReMainScreenComponent.Intent.LocalInventoryScheduleTabOpened)
            Tab.SupportRequests -> onIntent(ReMainScreenComponent.Intent.SupportRequestsTabOpened)
        }
    }
}
