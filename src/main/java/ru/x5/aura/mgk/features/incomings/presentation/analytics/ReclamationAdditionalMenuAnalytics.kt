/*
 * Reports taps in the reclamation additional menu to analytics. The class delegates lifecycle
 * events to ComponentLifecycleAnalytics with the ReclamationScreen section. It adds five methods,
 * each sending one click event that WidgetEvents builds from that section and a
 * ReclamationAdditionalMenuButton value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationAdditionalMenuButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ReclamationScreen.ReclamationAdditionalMenu

class ReclamationAdditionalMenuAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * All five click methods share this instance, and each builds its event from SECTION and its
     * own button.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Only the button differs between these methods. Deleting, applying and finishing are reported
     * the same way as opening info or attachments, as plain clicks.
     */
    fun deleteReclamation() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAdditionalMenuButton.DeleteReclamation))
    fun openInfo() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAdditionalMenuButton.OpenInfo))
    fun applyReclamation() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAdditionalMenuButton.ApplyReclamation))
    fun finishReclamation() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAdditionalMenuButton.FinishReclamation))
    fun openAttachments() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationAdditionalMenuButton.OpenAttachments))

}
