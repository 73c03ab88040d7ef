/*
 * Builds Aura's Android network stack through Koin, with one named OkHttpClient shared by a Ktor
 * client for the private API and a Coil image loader. The Ktor client wraps that shared client,
 * applies the base setup with exception mapping, and adds JSON and HTTPS defaults, Keycloak bearer
 * auth and a backend-signal plugin. The image loader derives its own OkHttp client with an image
 * interceptor and authenticator. Both factories resolve their dependencies from the calling scope,
 * so those dependencies must already be registered.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.network.aura

import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.serviceLoaderEnabled
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.network.aura.error.toAuraHttpClientException
import ru.x5.dalnetra.aura.common.network.aura.image.ImageAuthAuthenticator
import ru.x5.dalnetra.aura.common.network.aura.image.ImageAuthInterceptor
import ru.x5.dalnetra.aura.common.network.base.client.setupBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalReceiver
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalPlugin
import ru.x5.dalnetra.platform.core.utils.coil.getPlatformContext

public actual val auraImagePlatformModule: Module = module {
    // Registered once, so every consumer resolving this name gets the same instance.
    single<OkHttpClient>(named("AuraSharedOkHttpClient")) { OkHttpClient() }

    single<HttpClient>(named("AuraHttpPrivateApiClient")) {
        createPreconfiguredPrivateAuraHttpClient()
    }
}

/**
 * Resolves every dependency with get, so any missing required binding fails client creation; only
 * the observability configurator is optional.
 */
public fun Scope.createPreconfiguredPrivateAuraHttpClient(): HttpClient {
    val shared = get<OkHttpClient>(named("AuraSharedOkHttpClient"))
    val appConfig = get<AppConfig>()
    val device = get<AuraDevice>()
    val keycloakAuthProvider = get<KeycloakBearerAuthProvider>()
    val backendSignalReceiver = get<BackendSignalReceiver>()
    // A null result is passed on to setupBaseHttpClient rather than stopping construction.
    val observabilityConfigurator = getOrNull<HttpClientObservabilityConfigurator>()
    // Setting preconfigured makes the Ktor OkHttp engine run on the shared client instead of
    // creating its own.
    return HttpClient(OkHttp) { engine { preconfigured = shared } }
        .config {
            setupBaseHttpClient(
                httpClientName = "AuraHttpPrivateApiClient",
                appConfig = appConfig,
                device = device,
                // Exceptions are rethrown as AuraException; other throwables pass through unchanged
                onException = { cause, request ->
                    throw (if (cause is Exception) cause.toAuraHttpClientException(request) as AuraException else cause)
                },
                observabilityConfigurator = observabilityConfigurator,
            )
            defaultRequest {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                url {
                    protocol = URLProtocol.HTTPS
                    // Only protocol and host are set, so requests give relative paths against the
                    // host of the current environment in AppConfig.
                    host = appConfig.environment.value.values.backendHost
                }
            }
            // Registers the existing Keycloak provider object directly instead of configuring
            // bearer tokens here.
            install(Auth) { providers.add(keycloakAuthProvider) }
            install(BackendSignalPlugin) { receiver = backendSignalReceiver }
        }
}

actual fun Scope.createAuraImageLoader(): ImageLoader {
    // newBuilder keeps the shared client's connection pool and dispatcher, while the added
    // interceptor and authenticator apply only to this derived client, not to the API client.
    val imageOkHttpClient = get<OkHttpClient>(named("AuraSharedOkHttpClient"))
        .newBuilder()
        .addInterceptor(ImageAuthInterceptor(get<TokensStorage>()))
        .authenticator(ImageAuthAuthenticator(get<KeycloakRefreshCoordinator>()))
        .build()

    return ImageLoader.Builder(getPlatformContext())
        .serviceLoaderEnabled(false)
        .components {
            add(OkHttpNetworkFetcherFactory(imageOkHttpClient))
        }
        .build()
}
