/*
 * Builds the two backend HTTP clients as Koin singletons, a public one and a private one, from one
 * shared factory that differs only by the isPrivateApi flag. Each client uses OkHttp with a
 * Chucker interceptor, lenient JSON, 20-second timeouts and JSON headers. Protocol and host come
 * from EnvironmentProvider, taken from the Koin scope the client was built in. The private client
 * also sends a device id header and installs Keycloak bearer auth from the included module.
 * Non-2xx responses are rethrown through BackendErrorHandler.
 */
package ru.x5.una.network.backend

import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import ru.x5.una.network.backend.error.BackendErrorHandler
import ru.x5.una.network.keycloak.ktor.auth.KeycloakBearerAuthProvider
import ru.x5.una.network.keycloak.ktor.networkKeycloakKtorModule
import ru.x5.una.providers.device.provider.DeviceInfoProvider
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import java.util.UUID

/**
 * Milliseconds, shared by the request, connect and socket timeouts, so each limit is 20 seconds.
 */
private const val TIMEOUT = 20_000L
private const val X_CLIENT_VERSION_HEADER: String = "x-client-version"
const val X_DEVICE_ID_HEADER: String = "x-device-id"
const val BACKEND_HTTP_PUBLIC_API_CLIENT = "backendHttpPublicApiClient"
const val BACKEND_HTTP_PRIVATE_API_CLIENT = "backendHttpPrivateApiClient"

val networkBackendModule = module {

    // Brings in the Keycloak module that the private client's keycloakAuthProvider lookup resolves
    // from.
    includes(networkKeycloakKtorModule)

    single<HttpClient>(named(BACKEND_HTTP_PUBLIC_API_CLIENT)) {
        // The builder's constructor argument comes from Koin, and each client builds its own
        // interceptor.
        val chucker: ChuckerInterceptor = ChuckerInterceptor.Builder(get()).build()
        return@single createHttpBackendClient(this, false, chucker)
    }

    single<HttpClient>(named(BACKEND_HTTP_PRIVATE_API_CLIENT)) {
        val chucker: ChuckerInterceptor = ChuckerInterceptor.Builder(get()).build()
        return@single createHttpBackendClient(this, true, chucker)
    }
}

private fun createHttpBackendClient(
    koinScope: Scope,
    isPrivateApi: Boolean,
    vararg interceptors: Interceptor
) = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        json(Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
        })
    }
    engine {
        // Registered as OkHttp application interceptors, so they see every request this client
        // sends.
        interceptors.forEach { addInterceptor(it) }
    }
    install(HttpTimeout) {
        requestTimeoutMillis = TIMEOUT
        connectTimeoutMillis = TIMEOUT
        socketTimeoutMillis = TIMEOUT
    }
    install(DefaultRequest) {
        header(HttpHeaders.ContentType, ContentType.Application.Json)
    }
    defaultRequest {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // Only protocol and host are copied from backendURL; request paths are supplied by
        // callers.
        url {
            val environmentProvider = koinScope.get<EnvironmentProvider>()
            val backendUrl = environmentProvider.environment.backendURL
            protocol = URLProtocol.createOrDefault(backendUrl.protocol)
            host = backendUrl.host
        }
        headers {
            // The defaultRequest block runs for each request, so every call gets a fresh request
            // id.
            append("X-Request-ID".lowercase(), UUID.randomUUID().toString())
            append(X_CLIENT_VERSION_HEADER, getClientVersion())
            if (isPrivateApi) {
                val deviceInfoProvider = koinScope.get<DeviceInfoProvider>()
                // Keeps a device id the caller has already set on the request instead of adding a
                // second one.
                appendIfNameAbsent(X_DEVICE_ID_HEADER, getDeviceId(deviceInfoProvider))
            }
        }
    }
    // Only the private client installs Auth, so public calls carry no bearer token.
    if (isPrivateApi) {
        install(Auth) {
            val auth = koinScope.get<KeycloakBearerAuthProvider>(
                qualifier = named("keycloakAuthProvider")
            )
            providers.add(auth)
        }
    }
    // Makes non-2xx responses throw, which routes them into the handler below.
    expectSuccess = true
    HttpResponseValidator {
        // Whatever BackendErrorHandler builds from the cause and request is thrown in place of the
        // original exception.
        handleResponseExceptionWithRequest { cause, request ->
            throw BackendErrorHandler.invoke(cause, request)
        }
    }
}

/**
 * Read from the global Koin instance by qualifier, not from the scope passed to the client.
 */
private fun getClientVersion(): String {
    return "${KoinPlatform.getKoin().get<String>(named("aura_client_name"))}"
}

private fun getDeviceId(deviceInfoProvider: DeviceInfoProvider): String {
    // Resolved from global Koin by qualifier; the passed provider is not read.
    return "${KoinPlatform.getKoin().get<String>(named("aura_device_id"))}"
}
