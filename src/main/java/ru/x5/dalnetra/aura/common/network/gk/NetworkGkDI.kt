/*
 * Registers Koin singletons of Ktor HTTP clients for the gk backends, each under its own string
 * qualifier. Every entry goes through one Scope helper, which resolves app config, device, bearer
 * auth provider and user info storage from the container and passes them to GkHttpClientFactory.
 * The entries differ in three ways: the private-API flag, which EnvironmentValues URL they read,
 * and whether onException converts failures. Being single definitions, each client is built once,
 * on first resolution, and then reused.
 */
package ru.x5.dalnetra.aura.common.network.gk

import io.ktor.client.request.HttpRequest
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.EnvironmentValues
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.gk.error.toGkHttpClientException
import ru.x5.dalnetra.aura.common.network.gk.factory.GkHttpClientFactory
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.common.exceptions.AuraException

/**
 * Используйте [GK_EXCEPTIONS_HTTP_PRIVATE_API_CLIENT] — тот же самое, но с удобной обработкой
 * ошибок.
 *
 */

@Deprecated(
    "Используйте GK_EXCEPTIONS_HTTP_PRIVATE_API_CLIENT — то же самое, но с удобной обработкой ошибок. Подробнее: https://docs.example/pages/1770475444"
)
/**
 * Qualifier for a private-API client on the mrm URL that keeps the helper's default onException,
 * so failures are rethrown unchanged.
 */
const val GK_HTTP_PRIVATE_API_CLIENT = "GkHttpPrivateApiClient"

/**
 * Клиенты, PrivateAPI, для аурум гк/мрм гк
 */
const val AURA_GK_HTTP_PRIVATE_API_CLIENT = "AuraGkHttpPublicApiClient"

/**
 * Clients under these two qualifiers pass each Exception through toGkHttpClientException before
 * throwing it.
 */
const val GK_EXCEPTIONS_HTTP_PUBLIC_API_CLIENT = "GkExceptionsHttpPublicApiClient"
const val GK_EXCEPTIONS_HTTP_PRIVATE_API_CLIENT = "GkExceptionsHttpPrivateApiClient"

/**
 * Используйте [GK_EXCEPTIONS_HTTP_PUBLIC_API_CLIENT] — тот же самое, но с удобной обработкой
 * ошибок.
 *
 */
@Deprecated(
    "Используйте GK_EXCEPTIONS_HTTP_PUBLIC_API_CLIENT — то же самое, но с удобной обработкой ошибок. Подробнее: https://docs.example/pages/1770475444"
)
const val GK_HTTP_PUBLIC_API_CLIENT = "GkHttpPublicApiClient"
/**
 * Holds five definitions, one per qualifier constant above; a duplicate qualifier here would make
 * two definitions share one key.
 */
val networkGkModule = module {
    // No onException is passed, so the default lambda rethrows the original throwable as is.
    single(named(GK_HTTP_PUBLIC_API_CLIENT)) {
        createGkHttpClientFactory(
            httpClientName = GK_HTTP_PUBLIC_API_CLIENT,
            isPrivateApi = false,
            url = { it.gk.externalMrmGkUrl },
        ).getOrCreateClient()
    }

    single(named(GK_HTTP_PRIVATE_API_CLIENT)) {
        createGkHttpClientFactory(
            httpClientName = GK_HTTP_PRIVATE_API_CLIENT,
            isPrivateApi = true,
            url = { it.gk.externalMrmGkUrl },
        ).getOrCreateClient()
    }

    // The only entry that reads externalAuraGkUrl; all others use externalMrmGkUrl.
    single(named(AURA_GK_HTTP_PRIVATE_API_CLIENT)) {
        createGkHttpClientFactory(
            httpClientName = AURA_GK_HTTP_PRIVATE_API_CLIENT,
            isPrivateApi = true,
            url = { it.gk.externalAuraGkUrl },
            onException = { throwable, httpRequest ->
                throw when (throwable) {
                    is Exception -> throwable.toGkHttpClientException(httpRequest) as AuraException
                    else -> throwable
                }
            }
        ).getOrCreateClient()
    }

    // Only Exception subclasses are mapped, and the result is cast to AuraException; any other
    // Throwable, such as an Error, is rethrown untouched.
    single(named(GK_EXCEPTIONS_HTTP_PUBLIC_API_CLIENT)) {
        createGkHttpClientFactory(
            httpClientName = GK_EXCEPTIONS_HTTP_PUBLIC_API_CLIENT,
            isPrivateApi = false,
            url = { it.gk.externalMrmGkUrl },
            onException = { throwable, httpRequest ->
                throw when (throwable) {
                    is Exception -> throwable.toGkHttpClientException(httpRequest) as AuraException
                    else -> throwable
                }
            }
        ).getOrCreateClient()
    }

    // Same mapping as the public variant above, but with isPrivateApi set to true.
    single(named(GK_EXCEPTIONS_HTTP_PRIVATE_API_CLIENT)) {
        createGkHttpClientFactory(
            httpClientName = GK_EXCEPTIONS_HTTP_PRIVATE_API_CLIENT,
            isPrivateApi = true,
            url = { it.gk.externalMrmGkUrl },
            onException = { throwable, httpRequest ->
                throw when (throwable) {
                    is Exception -> throwable.toGkHttpClientException(httpRequest) as AuraException
                    else -> throwable
                }
            }
        ).getOrCreateClient()
    }
}


/**
 * Builds a factory rather than a client; callers then call getOrCreateClient on it. The url lambda
 * is passed through unevaluated, so the factory decides when to read the environment value.
 * observabilityConfigurator defaults to getOrNull, so a missing binding gives null instead of an
 * error.
 */
private fun Scope.createGkHttpClientFactory(
    httpClientName: String,
    isPrivateApi: Boolean,
    url: (EnvironmentValues) -> String,
    onException: suspend (Throwable, HttpRequest) -> Unit = { throwable, _ -> throw throwable },
    observabilityConfigurator: HttpClientObservabilityConfigurator? = getOrNull(),
): GkHttpClientFactory {
    // Unlike getOrNull above, get fails when no definition is registered, so all four of these
    // dependencies must be in the container before any of these clients is resolved.
    val appConfig = get<AppConfig>()
    val auraDevice = get<AuraDevice>()
    val bearerAuthProvider = get<KeycloakBearerAuthProvider>()
    val userInfoFlowStorage = get<UserInfoFlowStorage>()
    return GkHttpClientFactory(
        httpClientName = httpClientName,
        isPrivateApi = isPrivateApi,
        appConfig = appConfig,
        device = auraDevice,
        keycloakAuthProvider = bearerAuthProvider,
        userStorage = userInfoFlowStorage,
        url = url,
        onException = onException,
        observabilityConfigurator = observabilityConfigurator
    )
}
