/*
 * Sends click events for the four attachment actions on the ReclamationAttachments screen: camera,
 * gallery, deleting the selection and opening a preview. Lifecycle calls go through Kotlin
 * delegation to a ComponentLifecycleAnalytics built from the same analytics and section. Every
 * action method builds its event through the single widgetEvents helper and sends it at once
 * through analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationAttachmentsButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Private to this file. It is fixed when the class is loaded and used both by the delegate and by
 * every click event below.
 */
private val SECTION = ReclamationScreen.ReclamationAttachments

class ReclamationAttachmentsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * Created once per instance and reused by all four methods. Each method passes its own button
     * value, so one helper covers every button.
     */
    private val widgetEvents = WidgetEvents()

    fun addViaCamera() {
        val widget = ReclamationAttachmentsButton.AddViaCamera
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun addFromGallery() {
        val widget = ReclamationAttachmentsButton.AddFromGallery
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun deleteSelected() {
        val widget = ReclamationAttachmentsButton.DeleteSelected
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun openPreview() {
        val widget = ReclamationAttachmentsButton.OpenPreview
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
