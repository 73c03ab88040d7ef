/*
 * Holds one metric record decoded from or encoded to JSON with kotlinx.serialization, mapping
 * snake_case keys such as weight_amt onto Kotlin properties. Every property is nullable and
 * defaults to null, so a key absent from the input decodes to null instead of failing.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetricApiModel(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("block_id")
    val blockId: Int? = null,
    @SerialName("weight_amt")
    val weightAmt: Float? = null,
    @SerialName("inversion_flg")
    val isInversion: Boolean? = null,
    @SerialName("metric_min_amt")
    val metricMinAmt: Float? = null,
    @SerialName("metric_max_amt")
    val metricMaxAmt: Float? = null,
    val standard: String? = null,
    @SerialName("metric_value_type")
    val metricValueType: String? = null,
    @SerialName("commercial_network")
    val commercialNetwork: String? = null,
    @SerialName("score_type")
    val scoreTypes: List<String?>? = null,
    @SerialName("external_id")
    val externalId: Int? = null,
    @SerialName("order_number")
    val orderNumber: Int? = null
)
