/*
 * Caches OMS connection properties fetched from the properties API, tied to the selected org unit
 * and the app environment. refresh clears the cache, fetches, and stores the result only if the
 * context read before and after the fetch is equal, trying twice before failing. get and the
 * printer and colour accessors serve the cache only for the current context and otherwise throw,
 * so refresh must run first. A mutex serializes refreshes and reads of the shared cached field.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesApi
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import java.util.Locale
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesResponse

class CachedFivePostPropertiesProvider(
    private val api: FivePostPropertiesApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
    private val appConfig: AppConfig,
) : FivePostPropertiesRefresher {
    private val mutex = Mutex()
    private var cached: CachedProperties? = null

    /**
     * Clearing first means a failed fetch or validation leaves nothing cached, so later reads
     * throw instead of returning properties for an older context.
     */
    override suspend fun refresh() = mutex.withLock {
        cached = null
        // The fetched properties are only cached if the context did not change while loading them.
        repeat(2) {
            val before = currentContext()
            val fetched = api.getFivePostProperties()
            val after = currentContext()
            if (before == after) {
                cached = CachedProperties(
                    context = before,
                    properties = fetched.toProperties(),
                )
                return@withLock
            }
        }
        error("FivePost properties context changed during refresh")
    }

    override suspend fun printerSettings(): FivePostPrinterSettings = get().response.toPrinterSettings()

    override suspend fun bagIndicationColour(): String = get().response.bagIndicationColour

    /**
     * A cache built for another context is dropped before throwing, so only a new refresh makes
     * reads succeed again.
     */
    suspend fun get(): FivePostProperties = mutex.withLock {
        val current = currentContext()
        cached
            ?.takeIf { it.context == current }
            ?.properties
            ?: run {
                cached = null
                error("FivePost properties must be refreshed for the current context")
            }
    }

    private suspend fun currentContext(): PropertiesContext {
        val selectedOrgUnit = getSelectedOrgUnitUseCase()
        val environment = appConfig.environment.value
        return PropertiesContext(
            storeId = selectedOrgUnit?.id,
            sapCode = (selectedOrgUnit as? OrgUnit.Store)?.sapCode,
            environmentType = environment.type.name,
            networkScope = environment.networkScope.name,
        )
    }
}

private const val DEFAULT_TIMEOUT_MILLIS = 20_000L

internal fun FivePostPropertiesResponse.toProperties(): FivePostProperties {
    // Plain HTTP base URLs are upgraded to HTTPS
    val rawMainUrl = requireNotNull(omsMainUrl) { "FivePost OMS base URL is required" }.let {
        if (it.startsWith("http://", ignoreCase = true)) "https://${it.substring(7)}" else it
    }
    val mainUrl = Url(rawMainUrl)
    // Rejects other schemes, blank hosts, embedded user credentials and fragments.
    require(
        mainUrl.protocol == URLProtocol.HTTPS &&
            mainUrl.host.isNotBlank() &&
            mainUrl.user == null &&
            mainUrl.fragment.isEmpty(),
    ) { "FivePost OMS base URL must be an HTTPS authority" }
    val headerName = requireNotNull(omsHeaderName)
    // The name is lowercased before the lookup, so any casing of a listed header is refused.
    check(headerName.isHttpToken() && headerName.lowercase(Locale.ROOT) !in FORBIDDEN_HEADERS) {
        "Invalid FivePost OMS header"
    }
    val headerValue = requireNotNull(omsHeaderValue)
    // Carriage return and line feed are refused so the value cannot span extra header lines.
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
    // Missing flags mean system printers on, mobile and thermo printers off.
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
 * Lowercase header names the configured OMS header is not allowed to use.
 */
private val FORBIDDEN_HEADERS = setOf(
    "authorization",
    "employee-number",
    "cookie",
    "host",
    "proxy-authorization",
)
