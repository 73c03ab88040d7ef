/*
 * Builds Ktor HTTP clients on top of a platform engine. getBaseHttpClient creates the platform
 * client, with SSL pinning taken from the config, and then reconfigures it through
 * setupBaseHttpClient. That step adds JSON negotiation, 20-second timeouts, headers that identify
 * the client, optional logging and inspection, and a validator that sends failures to onException.
 * getDownloadHttpClient builds a separate client without pinning, identifying headers or a
 * validator, and with no whole-request time limit.
 */
package ru.x5.dalnetra.aura.common.network.base.client

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.debugInspector.installKtorDebugInspector
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isAndroidDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.network.base.client.platform.createPlatformHttpClient
import ru.x5.dalnetra.aura.common.network.base.logging.installCommonLogging
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator

private const val X_CLIENT_VERSION_HEADER = "x-client-version"
private const val X_DEVICE_ID_HEADER = "x-device-id"
/**
 * Converted to milliseconds where used, so each limit that uses it is 20000 ms.
 */
private val TIMEOUT = 20.toDuration(DurationUnit.SECONDS)

/**
 * Создает базовый настроенный HTTP клиент с общими настройками для всех сервисов.
 *
 * Включает:
 * - Стандартные настройки ContentNegotiation с JSON сериализацией
 * - Настройка таймаутов из [TIMEOUT]
 * - Добавление заголовков по умолчанию: X-Request-ID, X-Device-ID, X-Client-Version
 * - Обработка ошибок HTTP (через HttpCallValidator с [expectSuccess] = true)
 * - Опциональное логирование
 * - Опциональный debug inspector
 *
 * @param httpClientName имя HTTP клиента
 * @param appConfig конфигурация приложения с настройками
 * @param device информация об устройстве для заголовков
 * @param onException обработчик исключений
 * @param observabilityConfigurator опциональный дополнительный конфигуратор
 * @return базовый настроенный HTTP клиент
 */
fun getBaseHttpClient(
    httpClientName: String,
    appConfig: AppConfig,
    device: AuraDevice,
    onException: suspend (Throwable, HttpRequest) -> Unit = { exception, _ -> throw exception },
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient {
    val platformHttpClient = createPlatformHttpClient(
        isSSLPinningEnabled = appConfig.isSslPinningEnabled,
    )
    // config returns a new client that has the platform client's settings plus this block.
    return platformHttpClient.config {
        setupBaseHttpClient(
            httpClientName = httpClientName,
            appConfig = appConfig,
            device = device,
            onException = onException,
            observabilityConfigurator = observabilityConfigurator,
        )
    }
}

@OptIn(ExperimentalUuidApi::class)
fun HttpClientConfig<*>.setupBaseHttpClient(
    httpClientName: String,
    appConfig: AppConfig,
    device: AuraDevice,
    onException: suspend (Throwable, HttpRequest) -> Unit = { exception, _ -> throw exception },
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
) {
    // Runs before any plugin below is installed, so the configurator sees the client before this
    // setup adds to it.
    observabilityConfigurator?.configure(this, httpClientName)

    install(ContentNegotiation) {
        // Unknown response fields are skipped and null properties are left out of encoded bodies.
        // Properties that still hold their default values are written out. Lenient parsing also
        // accepts some non-strict JSON input.
        json(
            Json {
                ignoreUnknownKeys = true
                explicitNulls = false
                encodeDefaults = true
                prettyPrint = true
                isLenient = true
            },
        )
    }

    // Request, connect and socket limits share one value, so a response that takes longer than 20
    // s fails even while data is still flowing.
    install(HttpTimeout) {
        val timeout = TIMEOUT.inWholeMilliseconds
        requestTimeoutMillis = timeout
        connectTimeoutMillis = timeout
        socketTimeoutMillis = timeout
    }

    defaultRequest {
        headers {
            // The header name is lowercased to "x-request-id". The ID comes from a random UUID,
            // and the other two values come from the device and the config.
            append(HttpHeaders.XRequestId.lowercase(), Uuid.random().toString())
            append(X_DEVICE_ID_HEADER, device.deviceUniqueId)
            append(X_CLIENT_VERSION_HEADER, getClientVersionHeaderValue(appConfig, device))
        }
    }

    if (appConfig.isNetworkLoggingEnabled) {
        installCommonLogging(logTag = httpClientName)
    }

    if (appConfig.isDebugInspectorEnabled) {
        installKtorDebugInspector()
    }

    HttpResponseValidator {
        // Exceptions raised while handling a response reach onException together with their
        // request. The default handler rethrows them, so callers still see the failure.
        handleResponseExceptionWithRequest(onException)
    }

    // Turns non-2xx responses into exceptions, which then pass through the validator above to
    // onException.
    expectSuccess = true
}

/**
 * Checks run in order and the first match wins. For example, an Android device with versionName
 * "1.2.3" yields "aura 1.2.3", and a device matching no check yields "unknown-client 1.2.3".
 */
private fun getClientVersionHeaderValue(appConfig: AppConfig, device: AuraDevice): String {
    val clientName = when {
        device.isTerminalDevice() -> "auratsd"
        device.isAndroidDevice() -> "aura"
        device.isIOSDevice() -> "aura_ios"
        else -> "unknown-client"
    }

    return "$clientName ${appConfig.versionName}"
}

/**
 * Создает HTTP клиент для загрузки файлов.
 *
 * @return настроенный HTTP клиент для downloads
 */
fun getDownloadHttpClient(): HttpClient {
    // Pinning is off whatever the app config says, unlike the base client.
    val platformHttpClient = createPlatformHttpClient(
        isSSLPinningEnabled = false,
    )
    return platformHttpClient.config {
        // Uses the same JSON settings as the base client, but no default headers, validator or
        // expectSuccess are set, so error responses are returned rather than thrown.
        install(ContentNegotiation) {
            json(
                Json {
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    encodeDefaults = true
                    prettyPrint = true
                    isLenient = true
                },
            )
        }

        install(HttpTimeout) {
            val timeout = TIMEOUT.inWholeMilliseconds
            // No whole-request limit, so large files can finish; connect and socket limits remain.
            requestTimeoutMillis = null
            connectTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }
    }
}
