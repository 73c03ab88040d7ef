/*
 * Registers one singleton Ktor HttpClient in Koin, built by ExplHttpClientFactory with the
 * private-API flag set. Its dependencies are resolved from the same Koin scope when the client is
 * first requested, and failures are rethrown through onException.
 */
package ru.x5.dalnetra.aura.common.network.expl

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.expl.error.toExplHttpClientException
import ru.x5.dalnetra.aura.common.network.expl.factory.ExplHttpClientFactory
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.common.exceptions.AuraException

/**
 * Serves both as the Koin qualifier and as the client name passed to the factory.
 */
const val EXPL_HTTP_PRIVATE_API_CLIENT = "ExplHttpPrivateApiClient"

val networkExplModule = module {
    single<HttpClient>(named(EXPL_HTTP_PRIVATE_API_CLIENT)) {
        createExplHttpClientFactory(
            scope = this,
            httpClientName = EXPL_HTTP_PRIVATE_API_CLIENT,
            isPrivateApi = true,
            onException = { e, request ->
                throw if (e is Exception) {
                    // Exceptions are converted with the failing request attached, while
                    // non-Exception throwables are rethrown unchanged.
                    e.toExplHttpClientException(request) as AuraException
                } else {
                    e
                }
            }
        ).getOrCreateClient()
    }
}

/**
 * AppConfig, AuraDevice and the Keycloak provider come from get, which throws if they are absent,
 * whereas the configurator falls back to null.
 */
private fun createExplHttpClientFactory(
    scope: Scope,
    httpClientName: String,
    isPrivateApi: Boolean,
    onException: suspend (Throwable, HttpRequest) -> Unit = { throwable, _ -> throw throwable },
    observabilityConfigurator: HttpClientObservabilityConfigurator? = scope.getOrNull()
): ExplHttpClientFactory {
    return ExplHttpClientFactory(
        httpClientName = httpClientName,
        isPrivateApi = isPrivateApi,
        appConfig = scope.get<AppConfig>(),
        device = scope.get<AuraDevice>(),
        keycloakAuthProvider = scope.get<KeycloakBearerAuthProvider>(),
        onException = onException,
        observabilityConfigurator = observabilityConfigurator
    )
}
