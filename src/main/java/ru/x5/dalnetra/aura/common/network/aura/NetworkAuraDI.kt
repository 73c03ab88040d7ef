/*
 * Registers the Koin bindings for talking to the backend: a telemetry configurator, named
 * HttpClient singletons, and a shared Coil ImageLoader. Each HTTP client resolves the
 * observability configurator with getOrNull, so clients are still built when no configurator is
 * registered. The private client is built through the deprecated factory, which passes no
 * exception handler, while createAuraHttpClient turns every Exception it receives into an
 * AuraException before rethrowing. The image loader is created once under its qualifier and
 * re-exposed without one, and auraImageLoaderLastWinsModule repeats that alias as a separate
 * module.
 */
package ru.x5.dalnetra.aura.common.network.aura

import coil3.ImageLoader
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.network.aura.client.buildAuraHttpClient
import ru.x5.dalnetra.aura.common.network.aura.error.toAuraHttpClientException
import ru.x5.dalnetra.aura.common.network.base.client.getDownloadHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.installNetworkTelemetry
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor

/** Имя [HttpClient] для частных запросов к Aura-backend'у (c bearer-токеном Keycloak). */
const val AURA_HTTP_PRIVATE_API_CLIENT = "AuraHttpPrivateApiClient"

/** Имя [HttpClient] для публичных запросов к Aura-backend'у */
public const val AURA_HTTP_PUBLIC_API_CLIENT: String = "AuraHttpPublicApiClient"

/** Имя [HttpClient] для скачивания файлов. */
public const val AURA_HTTP_DOWNLOAD_CLIENT: String = "AuraHttpDownloadClient"

/**
 * Имя [ImageLoader] Coil'а, создаваемого [createAuraImageLoader]
 * (платформенные привязки — через [auraImagePlatformModule]).
 */
public const val AURA_IMAGE_LOADER: String = "AuraImageLoader"

val networkAuraModule: Module =
    module {
        includes(auraImagePlatformModule)

        // Конфигуратор сетевой телеметрии для HttpClient'ов; запись экранов и
        // супервизор связи необязательны (getOrNull()).
        single<HttpClientObservabilityConfigurator> {
            val tracker: TelemetryTracker = get()
            val appSession = get<AppSession>()
            val screenRecorder: ScreenLifecycleTelemetryTraceRecorder? = getOrNull()
            val connectivitySupervisor = getOrNull<ConnectivitySupervisor>()
            // The environment value is read once, when this singleton is first created, and its
            // network scope name is lowercased; later environment changes do not reach a
            // configurator that has already been built.
            val source = get<AppConfig>().environment.value.networkScope.name.lowercase()
            // The transport, unlike the source, is looked up each time the provider lambda runs,
            // and is null when no ConnectivitySupervisor is registered or any step of
            // state.value.transport is null.
            HttpClientObservabilityConfigurator { config, clientName ->
                installNetworkTelemetry(
                    config = config,
                    telemetryTracker = tracker,
                    session = appSession,
                    screenRecorder = screenRecorder,
                    clientName = clientName,
                    networkScope = source,
                    transportProvider = { connectivitySupervisor?.state?.value?.transport?.name?.lowercase() },
                )
            }
        }

        // The suppression is needed because this definition references the deprecated constant and
        // factory; the private client is registered only under the UNA name here.
        @Suppress("DEPRECATION")
        single(qualifier = named(UNA_HTTP_PRIVATE_API_CLIENT)) {
            createUnaHttpClient(
                httpClientName = UNA_HTTP_PRIVATE_API_CLIENT,
                isPrivateApi = true
            )
        }

        // Built with isPrivateApi false, through the same factory and exception mapping used by
        // createAuraHttpClient.
        single(qualifier = named(AURA_HTTP_PUBLIC_API_CLIENT)) {
            createAuraHttpClient(
                httpClientName = AURA_HTTP_PUBLIC_API_CLIENT,
                isPrivateApi = false
            )
        }

        single(qualifier = named(AURA_HTTP_DOWNLOAD_CLIENT), definition = { getDownloadHttpClient() })

        // ImageLoader под квалификатором [AURA_IMAGE_LOADER]; тот же инстанс
        // отдаётся и по неквалифицированному [ImageLoader].
        single<ImageLoader>(qualifier = named(AURA_IMAGE_LOADER)) { createAuraImageLoader() }
        // Resolving ImageLoader without a qualifier returns the instance created above rather than
        // a second loader, because this definition only looks up the named one.
        single { get<ImageLoader>(named(AURA_IMAGE_LOADER)) } bind ImageLoader::class
    }

/**
 * Переопределяет неквалифицированный [ImageLoader] инстансом, зарегистрированным
 * под [AURA_IMAGE_LOADER], чтобы по обоим ключам отдавался один и тот же loader.
 */
public fun auraImageLoaderLastWinsModule(): Module =
    module {
        // When this module is loaded after another one that defines an unqualified ImageLoader,
        // Koin's later definition replaces the earlier one, so this alias is the one that
        // resolves.
        single { get<ImageLoader>(qualifier = named(AURA_IMAGE_LOADER)) } bind ImageLoader::class
    }

/** Имя [HttpClient] для частных запросов к UNA-backend'у (c bearer-токеном Keycloak). */
@Deprecated(message = "Используйте AURA_HTTP_PRIVATE_API_CLIENT — то же самое, но с удобной обработкой ошибок. Подробнее: https://wiki.example/spaces/docs/pages/1770475444")
const val UNA_HTTP_PRIVATE_API_CLIENT = "UnaHttpPrivateApiClient"

/**
 * Takes the same dependencies as createAuraHttpClient but passes no onException argument, so no
 * AuraException mapping is applied here.
 */
@Deprecated("Удалить после полного перехода на AuraHttpClient")
private fun Scope.createUnaHttpClient(
    httpClientName: String,
    isPrivateApi: Boolean
): HttpClient =
    buildAuraHttpClient(
        httpClientName = httpClientName,
        isPrivateApi = isPrivateApi,
        appConfig = get(),
        device = get(),
        keycloakAuthProvider = get(),
        backendSignalReceiver = get(),
        observabilityConfigurator = getOrNull()
    )

/**
 * Callable only inside a Koin scope where AppConfig, the device, the Keycloak auth provider and
 * the backend signal receiver are registered; get() throws otherwise.
 */
fun Scope.createAuraHttpClient(
    httpClientName: String,
    isPrivateApi: Boolean
): HttpClient =
    buildAuraHttpClient(
        httpClientName = httpClientName,
        isPrivateApi = isPrivateApi,
        appConfig = get(),
        device = get(),
        keycloakAuthProvider = get(),
        backendSignalReceiver = get(),
        onException = { cause, request ->
            throw if (cause is Exception) {
                // Exceptions are converted with the failing request attached and cast to
                // AuraException; other Throwables, such as Errors, are rethrown unchanged.
                cause.toAuraHttpClientException(request) as AuraException
            } else {
                cause
            }
        },
        observabilityConfigurator = getOrNull(),
    )
