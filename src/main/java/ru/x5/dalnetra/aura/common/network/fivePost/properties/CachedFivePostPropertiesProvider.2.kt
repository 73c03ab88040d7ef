package ru.x5.dalnetra.aura.common.network.fivePost.properties

import io.ktor.http.URLProtocol
import io.ktor.http.Url
import java.util.Locale
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesResponse

private const val DEFAULT_TIMEOUT_MILLIS = 20_000L

internal fun FivePostPropertiesResponse.toProperties(): FivePostProperties {
    // Plain HTTP base URLs are upgraded to HTTPS
    val rawMainUrl = requireNotNull(omsMainUrl) { "FivePost OMS base URL is required" }.let {
        if (it.startsWith("http://", ignoreCase = true)) "https://${it.substring(7)}" else it
    }
    val mainUrl = Url(rawMainUrl)
    // Rejects URLs carrying user info or a fragment; require throws IllegalArgumentException.
    require(
        mainUrl.protocol == URLProtocol.HTTPS &&
            mainUrl.host.isNotBlank() &&
            mainUrl.user == null &&
            mainUrl.fragment.isEmpty(),
    ) { "FivePost OMS base URL must be an HTTPS authority" }
    val headerName = requireNotNull(omsHeaderName)
    // The name is lowercased before lookup, and failures throw IllegalStateException.
    check(headerName.isHttpToken() && headerName.lowercase(Locale.ROOT) !in FORBIDDEN_HEADERS) {
        "Invalid FivePost OMS header"
    }
    val headerValue = requireNotNull(omsHeaderValue)
    // No CR or LF is allowed, so the value cannot spill into extra header lines.
    check(headerValue.isNotBlank() && !headerValue.contains('\r') && !headerValue.contains('\n')) {
        "Invalid FivePost OMS header value"
    }
    return FivePostProperties(
        omsHeaderName = headerName,
        omsHeaderValue = headerValue,
        omsMainUrl = mainUrl,
        socketTimeoutMillis = socketTimeoutMillis?.takeIf { it > 0 } ?: DEFAULT_TIMEOUT_MILLIS,
        connectTimeoutMillis = connectTimeoutMillis?.takeIf { it > 0 } ?: DEFAULT_TIMEOUT_MILLIS,
        response = this,
    )
}

internal fun FivePostPropertiesResponse.toPrinterSettings(): FivePostPrinterSettings {
    // When a flag is absent, system printers default to on and the others to off.
    return FivePostPrinterSettings(
        isSystemPrintersEnabled = systemPrintersEnabled ?: true,
        isMobilePrintersEnabled = mobilePrintersEnabled ?: false,
        isThermoPrintersEnabled = thermoPrintersEnabled ?: false,
    )
}

// Non-empty and made only of characters allowed in an HTTP header name
private fun String.isHttpToken(): Boolean =
    isNotEmpty() && all { it.isLetterOrDigit() || it in "!#$%&'*+-.^_`|~" }

/**
 * Entries must stay lowercase to match the lowercased header name.
 */
private val FORBIDDEN_HEADERS = setOf(
    "authorization",
    "employee-number",
    "cookie",
    "host",
    "proxy-authorization",
)
