/*
 * Defines a closed, serializable set of two routes: a parameterless reporting-widgets object and a
 * widget-details route.
 */
package ru.x5.dalnetra.aura.common.navigation.analytics

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType

@Serializable
sealed interface AnalyticsRoute {
    @Serializable
    data object ReportingWidgets : AnalyticsRoute

    /**
     * The WidgetDetailType property must itself be serializable for this route to encode.
     */
    @Serializable
    data class WidgetDetails(
        val widgetType: WidgetDetailType
    ) : AnalyticsRoute
}
