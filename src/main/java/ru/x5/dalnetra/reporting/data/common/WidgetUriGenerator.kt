/*
 * Builds a relative widget path as a type-specific prefix, then the store code, then a
 * type-specific suffix; a null code yields null.
 */
package ru.x5.dalnetra.reporting.data.common

internal object WidgetUriGenerator {

    fun getWidgetUrl(
        widgetType: WidgetType,
        sapCode: String?,
        dtwtAnalyticsPath: String,
    ): String? {
        // For example, Daily with code "1234" gives
        // "/digital-assistant/api/stores/1234/rto-daily/dashboard/".
        return sapCode?.let { code ->
            buildString {
                append(startPath(widgetType, dtwtAnalyticsPath))
                append(code)
                append(finalPath(widgetType))
            }
        }
    }

    private fun finalPath(widgetType: WidgetType) = when (widgetType) {
        WidgetType.WriteOff -> "/writeOffs-pnl/dashboard/"
        WidgetType.Daily -> "/rto-daily/dashboard/"
        WidgetType.Forecast -> "/rto/dashboard/"
        WidgetType.TS5MainIndicators -> "/main/"
    }

    private fun startPath(
        widgetType: WidgetType,
        dtwtAnalyticsPath: String,
    ) = when (widgetType) {
        WidgetType.WriteOff, WidgetType.Daily, WidgetType.Forecast -> "/digital-assistant/api/stores/"
        // Only this type uses the configured analytics segment as its prefix.
        WidgetType.TS5MainIndicators -> "/$dtwtAnalyticsPath/store/"
    }
}
