/*
 * Adds the widget's path, taken from the URL provider, to a request URL.
 */
package ru.x5.dalnetra.reporting.data.common.extensions

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.WidgetType
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProvider

internal suspend fun HttpRequestBuilder.setWidgetUrl(
    urlProvider: WidgetUrlProvider,
    widgetType: WidgetType
) {
    // A null path from the provider leaves the request URL as it was; otherwise the path is added
    // as extra segments after any already set.
    urlProvider.get(widgetType)?.let { widgetUrlPath ->
        url {
            appendPathSegments(widgetUrlPath)
        }
    }
}
