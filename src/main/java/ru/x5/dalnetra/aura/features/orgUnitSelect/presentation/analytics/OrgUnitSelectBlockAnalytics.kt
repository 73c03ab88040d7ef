/*
 * Sends analytics for the org unit selection block under SECTION. Lifecycle events come from the
 * delegated ComponentLifecycleAnalytics, which is built on the same Analytics instance. The
 * selection click is sent directly from this class.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class OrgUnitSelectBlockAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val sectionEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady(store: UiOrgUnit?) {
    }

    fun orgUnitSelectionClick() {
        // The click event is built by the WidgetEvents factory and tagged with SECTION and
        // Button.SelectStore.
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, Button.SelectStore),
        )
    }
}
