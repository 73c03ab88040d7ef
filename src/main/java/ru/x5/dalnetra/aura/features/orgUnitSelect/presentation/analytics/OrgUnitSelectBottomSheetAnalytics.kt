/*
 * Sends analytics for the org unit selection bottom sheet, and every event is tagged with
 * BOTTOM_SHEET. Lifecycle events come from the delegated ComponentLifecycleAnalytics. Content
 * ready, dismissal, and the retry, store and save clicks go straight to the shared Analytics
 * instance. Each of these events is built by one of three event factories that the object keeps
 * for its whole lifetime.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class OrgUnitSelectBottomSheetAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, BOTTOM_SHEET) {

    private val fragmentEvents = FragmentEvents()
    private val bottomSheetEvents = BottomSheetEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(BOTTOM_SHEET))
    }

    fun dismiss() {
        analytics.sendEvent(bottomSheetEvents.dismissed(BOTTOM_SHEET))
    }

    fun retryButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(BOTTOM_SHEET, Button.Retry))
    }

    fun storeClick(store: UiOrgUnit) {
        // The store card click carries the unit's id and name. A null name is sent as an empty
        // string, so the name parameter is always present.
        analytics.sendEvent(
            widgetEvents.clicked(BOTTOM_SHEET, Card.Store) {
                set("id", store.id)
                set("name", store.name.orEmpty())
            },
        )
    }

    fun saveButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(BOTTOM_SHEET, Button.Save))
    }
}
