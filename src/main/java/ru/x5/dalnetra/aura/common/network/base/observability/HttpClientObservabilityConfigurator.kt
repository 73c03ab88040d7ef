package ru.x5.dalnetra.aura.common.network.base.observability

import io.ktor.client.HttpClientConfig

/**
 * Optional hook for configuring observability on a Ktor HttpClient.
 *
 * An implementation is looked up in DI when HTTP clients are created; if none is registered,
 * the lookup yields null.
 */
fun interface HttpClientObservabilityConfigurator {
    /*
     * Configures a Ktor HttpClient for observability.
     *
     * @param config The HttpClient configuration to apply the plugins to
     * @param httpClientName The name of the HTTP client being created
     */
    fun configure(config: HttpClientConfig<*>, httpClientName: String)
}
