/*
 * Reports analytics for the incomings home screen. Lifecycle events go through delegation to
 * ComponentLifecycleAnalytics, and clicks on the filter, archive and sort buttons are built with
 * WidgetEvents and sent through the same Analytics.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsHomeButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.IncomingsHome

internal class IncomingsHomeAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {

    /**
     * Created once per instance and shared by the three click methods.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * The fragment is SECTION, so the tap is recorded against the home screen; only the
     * IncomingsHomeButton value differs between methods.
     */
    fun onFilterClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = IncomingsHomeButton.OnFilterClicked,
            )
        )
    }

    fun onArchiveClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = IncomingsHomeButton.OnArchiveClicked,
            )
        )
    }

    /**
     * Because of SECTION, this sort tap is attributed to IncomingsScreen.IncomingsHome and not to
     * IncomingsScreen.IncomingsSort.
     */
    fun onSortClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = IncomingsHomeButton.OnSortClicked,
            )
        )
    }
}
