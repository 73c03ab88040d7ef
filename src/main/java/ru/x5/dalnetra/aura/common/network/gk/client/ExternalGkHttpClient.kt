/*
 * Builds a Ktor client for an external GK service on top of the shared base client, adding JSON
 * defaults, a caller-chosen base URL and, for private APIs only, an auth provider. The environment
 * is read once when the configuration runs, so the base URL reflects the environment at build
 * time. Auth combines the Keycloak bearer provider with the current user's employee number.
 */
package ru.x5.dalnetra.aura.common.network.gk.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.EnvironmentValues
import ru.x5.dalnetra.aura.common.network.base.client.getBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.gk.auth.EmployeeNumberAuthProvider
import ru.x5.dalnetra.aura.common.network.gk.auth.GkExternalAuthProvider
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider

/**
 * The default onException rethrows, so request failures reach the caller unless a handler is
 * supplied.
 */
public fun buildExternalGkHttpClient(
    httpClientName: String,
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
    isPrivateApi: Boolean,
    appConfig: AppConfig,
    device: AuraDevice,
    keycloakAuthProvider: KeycloakBearerAuthProvider,
    onException: suspend (Throwable, HttpRequest) -> Unit = { e, _ -> throw e },
    userInfoStorage: UserInfoFlowStorage,
    url: (EnvironmentValues) -> String,
): HttpClient {
    return getBaseHttpClient(
        httpClientName,
        appConfig,
        device,
        onException,
        observabilityConfigurator,
    )
        .config {
            // Read once here and captured by the defaultRequest block, so a later environment
            // change does not move this client's base URL.
            val environmentValues = appConfig.environment.value.values
            defaultRequest {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                // The inner call invokes the url parameter to pick the address from the
                // environment, and the outer call is the request builder's url setter that makes
                // it the base URL.
                url(url(environmentValues))
            }
            // Auth is installed even for public APIs, but then with no providers, so it adds no
            // credentials.
            install(Auth) {
                // Private API calls are authorized with the Keycloak token plus the employee number
                if (isPrivateApi) {
                    providers.add(
                        GkExternalAuthProvider(
                            keycloakAuthProvider,
                            EmployeeNumberAuthProvider { userInfoStorage.flow.value?.employeeNumber }
                        )
                    )
                }
            }
        }
}
