/*
 * Sends a click event for the scan button of the ReclamationDeleteTobaccoStamp screen. Lifecycle
 * calls reach a ComponentLifecycleAnalytics through Kotlin delegation, using the same analytics
 * and section.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationDeleteTobaccoStampButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationDeleteTobaccoStamp

class ReclamationDeleteTobaccoStampAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * The event is tied to this screen's section. It stays separate from the scan events of the
     * alcohol box and incomings list screens, even though the method names match.
     */
    fun scan() {
        val widget = ReclamationDeleteTobaccoStampButton.Scan
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
