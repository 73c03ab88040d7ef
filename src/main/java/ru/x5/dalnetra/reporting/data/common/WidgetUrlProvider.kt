/*
 * Suspends to resolve the widget URL for a type; may return null.
 */
package ru.x5.dalnetra.reporting.data.common

internal interface WidgetUrlProvider {
    suspend fun get(widgetType: WidgetType): String?
}
