/*
 * Tracks the reclamation screen for adding an excise alcohol stamp. Lifecycle events go through a
 * ComponentLifecycleAnalytics delegate, and scan() sends one click event for the Scan button.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationAddExciseAlcoholStampButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The section comes from ReclamationScreen, not IncomingsScreen. Both the lifecycle and click
 * events here therefore carry a reclamation section, even though the file sits in the incomings
 * analytics package.
 */
private val SECTION = ReclamationScreen.ReclamationAddExciseAlcoholStamp

class ReclamationAddExciseAlcoholStampAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun scan() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAddExciseAlcoholStampButton.Scan))

}
