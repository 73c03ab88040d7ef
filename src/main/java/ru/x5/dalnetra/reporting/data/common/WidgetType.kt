/*
 * Widget kinds that WidgetUriGenerator maps to their own store paths.
 */
package ru.x5.dalnetra.reporting.data.common

enum class WidgetType {
    WriteOff,
    Daily,
    Forecast,
    TS5MainIndicators
}
