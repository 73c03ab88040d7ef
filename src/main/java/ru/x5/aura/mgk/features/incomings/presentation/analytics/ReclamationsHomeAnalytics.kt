/*
 * Reports actions on the reclamations home screen to the injected Analytics. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics with SECTION as the source. openSort, createReclamation
 * and scan each send one click event that pairs SECTION with a ReclamationsHomeButton constant.
 * The methods are stateless and can be called in any order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationsHomeButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so it does not clash with other files' SECTION; it tags both lifecycle and click
 * events for this screen.
 */
private val SECTION = ReclamationScreen.ReclamationsHome

/**
 * A single Analytics instance feeds both the lifecycle delegate and the click methods.
 */
class ReclamationsHomeAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    private val widgetEvents = WidgetEvents()

    fun openSort() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationsHomeButton.OpenSort,
            ),
        )
    }

    fun createReclamation() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationsHomeButton.CreateReclamation,
            ),
        )
    }

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationsHomeButton.Scan,
            ),
        )
    }
}
