/*
 * Builds the internal expl client from the platform-specific engine client, then applies the
 * shared base setup and finally a JSON default request aimed at the environment's explUrl. The two
 * successive config calls keep that order, so the default request is layered on top of the base
 * setup.
 */
package ru.x5.dalnetra.aura.common.network.expl.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.network.base.client.setupBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator

fun buildExplInternalHttpClient(
    httpClientName: String,
    appConfig: AppConfig,
    device: AuraDevice,
    onException: suspend (Throwable, HttpRequest) -> Unit = { exception, _ -> throw exception },
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient = getPlatformInternalExplHttpClient(isSslPinningEnabled = appConfig.isSslPinningEnabled).config {
    setupBaseHttpClient(
        httpClientName = httpClientName,
        appConfig = appConfig,
        device = device,
        onException = onException,
        observabilityConfigurator = observabilityConfigurator,
    )
}.config {
    // As with the external client, the environment values are captured once, when the client is
    // configured.
    val env = appConfig.environment.value.values

    defaultRequest {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        url(env.explUrl)
    }
}
