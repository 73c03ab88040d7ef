/*
 * Reports analytics for the store selection bottom sheet. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics bound to the bottom sheet. Each method builds one event from a
 * fragment, bottom-sheet or widget event factory and passes it straight to Analytics.sendEvent.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Used by the lifecycle delegate and as the source of every event below, so all of them report
 * under one bottom sheet.
 */
private val BOTTOM_SHEET = BottomSheet.StoreSelection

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

    /**
     * Attaches the store's id and name. A null name is sent as an empty string through orEmpty, so
     * the name parameter is always present.
     */
    fun storeClick(store: UiOrgUnit) {
        analytics.sendEvent(widgetEvents.clicked(BOTTOM_SHEET, Card.Store) {
            set("id",store.id)
            set("name",store.name.orEmpty())
        })
    }

    fun saveButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(BOTTOM_SHEET, Button.Save))
    }
}
