/*
 * Holds one block record decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties; each field is nullable and defaults to null, so a missing key decodes as
 * null.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * weightAmt stays a raw string rather than a number, and scoreTypes may itself be null or contain
 * null entries.
 */
@Serializable
data class Block(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("weight_amt")
    val weightAmt: String? = null,
    @SerialName("commercial_network")
    val commercialNetwork: String? = null,
    @SerialName("score_type")
    val scoreTypes: List<String?>? = null,
    @SerialName("external_id")
    val externalId: Int? = null,
)
