/*
 * Builds a Ktor client for the internal GK service in three layers: the platform internal GK
 * client, then the shared base setup, then the GK-specific config. Both the base URL and the
 * public key come from the environment's GK values as they are when the client is built. Every
 * request carries the public token. Private APIs also add the current user's employee number
 * through a combined provider.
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
import ru.x5.dalnetra.aura.common.network.base.client.setupBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.gk.auth.EmployeeNumberAuthProvider
import ru.x5.dalnetra.aura.common.network.gk.auth.GkExternalAuthProvider
import ru.x5.dalnetra.aura.common.network.gk.auth.PublicTokenAuthProvider
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

public fun buildInternalGkHttpClient(
    httpClientName: String,
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
    isPrivateApi: Boolean,
    appConfig: AppConfig,
    device: AuraDevice,
    onException: suspend (Throwable, HttpRequest) -> Unit = { e, _ -> throw e },
    userInfoStorage: UserInfoFlowStorage,
): HttpClient {
    return getPlatformInternalGkHttpClient()
        .config {
            // The base setup is applied into the platform client's config rather than built as a
            // fresh client, so both layers end up on one client.
            setupBaseHttpClient(
                httpClientName,
                appConfig,
                device,
                onException,
                observabilityConfigurator,
            )
        }
        .config {
            // A single snapshot serves both the URL and the public key lambda.
            val environmentValues = appConfig.environment.value.values
            defaultRequest {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                url(environmentValues.gk.internalGkUrl)
            }
            install(Auth) {
                // This one provider instance is used on both branches, alone or wrapped together
                // with the employee number.
                val publicTokenProvider = PublicTokenAuthProvider { environmentValues.gk.internalGkPublicKey }
                // Private API calls add the employee number on top of the public token
                if (isPrivateApi) {
                    providers.add(
                        GkExternalAuthProvider(
                            publicTokenProvider,
                            EmployeeNumberAuthProvider { userInfoStorage.flow.value?.employeeNumber }
                        )
                    )
                } else {
                    // Public API calls send only the public token, with no user identity.
                    providers.add(publicTokenProvider)
                }
            }
        }
}
