/*
 * Registers the Koin definitions for the network layer: a named preferences store feeds the app's
 * environment provider, one Json setup feeds a shared converter factory, and four Retrofit setups
 * are built through RetrofitFactory. The default and download clients share the same chain:
 * Keycloak access-token interceptor, authenticator, request-id, device-id and client-version
 * headers, plus Chucker. The no-auth client uses BaseMrmInterceptor with withoutTokenHeader set,
 * and the Keycloak client adds only Chucker. Both authenticated clients resolve the Keycloak
 * Retrofit to build KeycloakApi. Koin resolves definitions when they are requested, so their order
 * inside the module does not matter.
 */
package ru.x5.mrm.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create
import ru.x5.mrm.network.environment.EnvironmentProvider
import ru.x5.mrm.network.environment.EnvironmentProviderPrefsImpl
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.retrofit.KeycloakAccessTokenInterceptor
import ru.x5.una.network.keycloak.retrofit.KeycloakApi
import ru.x5.una.network.keycloak.retrofit.KeycloakAuthenticator
import ru.x5.una.providers.device.provider.DeviceInfoProvider
import ru.x5.una.providers.environment.provider.EnvironmentProvider as UnaEnvironmentProvider
import ru.x5.una.providers.token.provider.TokensProvider

/**
 * Serves both as the preference file name and as the Koin qualifier, so EnvironmentProvider gets
 * this store rather than any other AppPreferences binding.
 */
private const val NETWORK_PREFS = "network_prefs"

/**
 * Timeouts are in seconds, as passed to timeoutInSec; downloads get 120 instead of the usual 20.
 */
private const val TIMEOUT = 20L
private const val DOWNLOAD_TIMEOUT = 120L
private const val FAKE_URL = "http://*/"
private const val DOWNLOAD_RETROFIT = "download_retrofit"

/**
 * DI сетевого слоя: настройки, окружение, сериализация и экземпляры Retrofit.
 */
val networkModule =
    module {

        single<AppPreferences>(named(NETWORK_PREFS)) {
            PreferencesDataStoreImpl(
                context = get(),
                prefsName = NETWORK_PREFS,
            )
        }

        // This is the module's own EnvironmentProvider, backed by network_prefs; the backend and
        // Keycloak URLs come from the separate UnaEnvironmentProvider instead.
        single<EnvironmentProvider> {
            EnvironmentProviderPrefsImpl(
                appPreferences = get(named(NETWORK_PREFS)),
            )
        }

        single {
            BaseMrmInterceptor(
                tokensProvider = get(),
                environmentProvider = get(),
            )
        }

        // ignoreUnknownKeys keeps decoding working when the server adds fields. explicitNulls =
        // false lets absent fields decode as null and drops null properties when encoding.
        // encodeDefaults = true still sends properties that hold their default values.
        single<Json> {
            Json {
                ignoreUnknownKeys = true
                explicitNulls = false
                encodeDefaults = true
                prettyPrint = true
                isLenient = true
            }
        }

        // The default, no-auth and Keycloak clients share this factory; the download client passes
        // null instead.
        single<Converter.Factory> {
            get<Json>().asConverterFactory("application/json".toMediaType())
        }

        // The base URL is a lambda rather than a fixed string, so the current backendURL is read
        // whenever RetrofitFactory invokes it, even though this Retrofit is a single.
        single<Retrofit> {
            val environmentProvider = get<UnaEnvironmentProvider>()
            val tokensProvider = get<TokensProvider>()
            val keycloakProvider = get<KeycloakConfigProvider>()
            // KeycloakApi comes from the Keycloak Retrofit, which has neither an authenticator nor
            // a token interceptor of its own.
            val keycloakApi = get<Retrofit>(named(KEYCLOAK_RETROFIT)).create<KeycloakApi>()

            RetrofitFactory.create(
                urlProvider = { environmentProvider.environment.backendURL.toString() },
                timeoutInSec = TIMEOUT,
                converterFactory = get<Converter.Factory>(),
                networkErrorHandler = NetworkMrmErrorHandler(),
                httpClientOptions = {
                    authenticator(
                        authenticator = KeycloakAuthenticator(
                            tokensProvider = tokensProvider,
                            keycloakConfigProvider = keycloakProvider,
                            keycloakApi = keycloakApi,
                        ),
                    )
                },
                interceptors = arrayOf(
                    KeycloakAccessTokenInterceptor(tokensProvider),
                    XRequestIdHeaderInterceptor(),
                    XDeviceIdHeaderInterceptor(get<DeviceInfoProvider>()),
                    XClientVersionHeaderInterceptor(),
                    ChuckerInterceptor
                        .Builder(
                            context = get<Context>(),
                        )
                        .build(),
                ),
            )
        }

        // This is a factory, so every resolution builds a new Retrofit. Its URL is read once, at
        // that moment, from the module's EnvironmentProvider. withoutTokenHeader = true tells
        // BaseMrmInterceptor to leave out the token header.
        factory<Retrofit>(named(NETWORK_WITHOUT_AUTH)) {
            RetrofitFactory.create(
                url = get<EnvironmentProvider>().environment.url,
                timeoutInSec = TIMEOUT,
                converterFactory = get<Converter.Factory>(),
                networkErrorHandler = NetworkMrmErrorHandler(),
                httpClientOptions = null,
                interceptors = arrayOf(
                    BaseMrmInterceptor(
                        tokensProvider = get(),
                        environmentProvider = get(),
                        withoutTokenHeader = true,
                    ),
                    XRequestIdHeaderInterceptor(),
                    ChuckerInterceptor.Builder(get<Context>()).build(),
                ),
            )
        }

        // Uses the same Keycloak authenticator and header chain as the default client, but with
        // the longer timeout and no converter factory.
        factory<Retrofit>(named(DOWNLOAD_RETROFIT)) {
            val tokensProvider = get<TokensProvider>()
            val keycloakProvider = get<KeycloakConfigProvider>()
            val keycloakApi = get<Retrofit>(named(KEYCLOAK_RETROFIT)).create<KeycloakApi>()

            RetrofitFactory.create(
                url = FAKE_URL,
                timeoutInSec = DOWNLOAD_TIMEOUT,
                converterFactory = null,
                networkErrorHandler = NetworkMrmErrorHandler(),
                httpClientOptions = {
                    authenticator(
                        authenticator = KeycloakAuthenticator(
                            tokensProvider = tokensProvider,
                            keycloakConfigProvider = keycloakProvider,
                            keycloakApi = keycloakApi,
                        )
                    )
                },
                interceptors = arrayOf(
                    KeycloakAccessTokenInterceptor(tokensProvider),
                    XRequestIdHeaderInterceptor(),
                    XDeviceIdHeaderInterceptor(get<DeviceInfoProvider>()),
                    XClientVersionHeaderInterceptor(),
                    ChuckerInterceptor.Builder(get<Context>()).build(),
                ),
            )
        }

        // Every injection of FileDownloadApi runs the download factory again and so gets a fresh
        // Retrofit.
        factory<FileDownloadApi> { get<Retrofit>(named(DOWNLOAD_RETROFIT)).create() }

        // This Retrofit uses NetworkKeycloakErrorHandler instead of the MRM handler, and its base
        // URL is read from keycloakURL through the lambda.
        single<Retrofit>(named(KEYCLOAK_RETROFIT)) {
            val environmentProvider = get<UnaEnvironmentProvider>()

            RetrofitFactory.create(
                urlProvider = { environmentProvider.environment.keycloakURL.toString() },
                timeoutInSec = TIMEOUT,
                converterFactory = get<Converter.Factory>(),
                networkErrorHandler = NetworkKeycloakErrorHandler(),
                httpClientOptions = null,
                interceptors = arrayOf(
                    ChuckerInterceptor.Builder(get<Context>()).build(),
                ),
            )
        }
    }

/**
 * These qualifier names are public so that other modules can request the matching Retrofit with
 * get(named(...)).
 */
const val NETWORK_WITHOUT_AUTH = "network_without_auth"
const val KEYCLOAK_RETROFIT = "keycloak_retrofit"
