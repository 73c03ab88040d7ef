/*
 * Builds HTTPS export URLs by putting a host, defaulting to DEFAULT_HOST, in front of fixed trace
 * and log paths.
 */
package com.solteza.observability.core.config

object ObservabilityEndpoints {
    const val DEFAULT_HOST = "observability.example"

    fun traces(host: String = DEFAULT_HOST): String = "https://$host$TRACES_PATH"
    fun logs(host: String = DEFAULT_HOST): String = "https://$host$LOGS_PATH"

    private const val TRACES_PATH = "/v1/traces"
    private const val LOGS_PATH = "/v1/logs"
}
