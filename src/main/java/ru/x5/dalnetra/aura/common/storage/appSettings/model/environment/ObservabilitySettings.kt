/*
 * Holds optional internal and external endpoint URLs for traces, logs and metrics, read from
 * snake_case keys through kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings.model.environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so each key may be missing from the input and then decodes as
 * null instead of failing.
 */
@Serializable
data class ObservabilitySettings(
    @SerialName("internal_observability_traces_url")
    val internalTracesUrl: String? = null, 
    @SerialName("internal_observability_logs_url")
    val internalLogsUrl: String? = null, 
    @SerialName("external_observability_traces_url")
    val externalTracesUrl: String? = null, 
    @SerialName("external_observability_logs_url")
    val externalLogsUrl: String? = null, 
    @SerialName("internal_observability_metrics_url")
    val internalMetricsUrl: String? = null, 
    @SerialName("external_observability_metrics_url")
    val externalMetricsUrl: String? = null, 
)
