/*
 * Reports analytics for the store selection block. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics bound to the store selection section. A click on the select-store
 * button is sent as a widget click event tagged with the same section.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Section
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Shared by the lifecycle delegate and the click event, so both report under one section.
 */
private val SECTION = Section.StoreSelection

internal class OrgUnitSelectBlockAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val sectionEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady(store: UiOrgUnit?) {
    }

    fun orgUnitSelectionClick() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, Button.SelectStore))
    }
}
