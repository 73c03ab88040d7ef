/*
 * Sends analytics for the quality position info screen of a reclamation. The six lifecycle
 * overrides forward to a ComponentLifecycleAnalytics bound to this section. The defect
 * characteristic and apply buttons each send one click event, with the same section, through the
 * injected Analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQualityPositionInfoButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Kept file-private, so ReclamationInfoAnalytics can define its own SECTION for a different
 * screen.
 */
private val SECTION = ReclamationScreen.ReclamationQualityPositionInfo

class ReclamationQualityPositionInfoAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    private val delegate = ComponentLifecycleAnalytics(analytics, SECTION)

    private val widgetEvents = WidgetEvents()

    override fun open() {
        delegate.open()
    }

    override fun close() {
        delegate.close()
    }

    override fun contentVisible() {
        delegate.contentVisible()
    }

    override fun contentInvisible() {
        delegate.contentInvisible()
    }

    override fun contentFocused() {
        delegate.contentFocused()
    }

    override fun contentUnfocused() {
        delegate.contentUnfocused()
    }

    fun openDefectCharacteristic() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationQualityPositionInfoButton.OpenDefectCharacteristic))
    }

    /**
     * Shares the name Apply with the info screen's button. This event carries this file's section
     * and the ReclamationQualityPositionInfoButton value, not the info screen's.
     */
    fun apply() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReclamationQualityPositionInfoButton.Apply))
    }
}
