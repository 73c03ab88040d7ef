/*
 * Normalises survey file URLs: absolute http or https addresses pass through unchanged, and
 * anything else becomes a relative path under the surveys gateway prefix.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api

private const val HTTP_SCHEME = "http://"
private const val HTTPS_SCHEME = "https://"
const val ICQ_GATEWAY_PREFIX = "surveys"

/**
 * Абсолютные http(s)-адреса возвращаем как есть, относительные пути приводим
 * к виду `surveys/...` без ведущего `/`.
 */
internal fun resolveIcqGatewayFileUrl(url: String): String {
    if (url.startsWith(HTTP_SCHEME, ignoreCase = true) || url.startsWith(HTTPS_SCHEME, ignoreCase = true)) {
        return url
    }
    val trimmed = url.removePrefix("/")
    // For example, "/docs/a.pdf" becomes "surveys/docs/a.pdf", while "/surveys/x" stays
    // "surveys/x", so the prefix is never doubled.
    return if (trimmed == ICQ_GATEWAY_PREFIX || trimmed.startsWith("$ICQ_GATEWAY_PREFIX/")) {
        trimmed
    } else {
        "$ICQ_GATEWAY_PREFIX/$trimmed"
    }
}
