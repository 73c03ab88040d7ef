/*
 * Reports support request catalog analytics. Screen lifecycle events come from a delegated
 * ComponentLifecycleAnalytics. Two click methods each build a clicked event for SOURCE that
 * carries the backend and one name attribute, then send it through the same Analytics instance.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.setSupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.toAnalyticsAttributes

/**
 * Lifecycle events share this analytics sink and carry the backend's attributes.
 */
class SupportRequestsCatalogAnalytics(
    private val analytics: Analytics,
    backend: SupportRequestsBackend
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SOURCE,
    backend.toAnalyticsAttributes()
) {
    private val widgetEvents = WidgetEvents()
    /**
     * Kept as a property because the constructor parameter backend is not one, so the click
     * methods could not reach it otherwise.
     */
    private val backendAttr = backend

    /**
     * For example, catalogNameClick("Hardware") sends a CatalogNameButton click on SOURCE with
     * catalog_name set to Hardware.
     */
    fun catalogNameClick(catalogName: String) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, CatalogNameButton) {
                setSupportRequestsBackend(backendAttr)
                set(ATTRIBUTE_CATALOG_NAME, catalogName)
            }
        )
    }

    fun themeNameClick(themeName: String) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, ThemeNameButton) {
                setSupportRequestsBackend(backendAttr)
                set(ATTRIBUTE_THEME_NAME, themeName)
            }
        )
    }
}
