@file:JvmName("WidgetErrorsUtilsKt")

package ru.x5.dalnetra.reporting.presentation.components.common

import io.ktor.client.plugins.ClientRequestException

/**
 * Признак отсутствия данных виджета: HTTP 404 в [ClientRequestException], либо
 * (fallback) сообщение ошибки содержит "invalid: 404".
 */
internal fun Throwable.widgetEmptyData(): Boolean {
    val httpException = this as? ClientRequestException
    // Any other exception type skips the status check; a null message counts as not empty.
    return httpException?.response?.status?.value == 404 ||
        message?.contains("invalid: 404") == true
}
