/*
 * Holds a store decoded by kotlinx.serialization, with sap_id read into sapId; every field
 * defaults to null, so absent keys decode without error.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreSelectResponse(
    val id: Long? = null,
    @SerialName("sap_id") val sapId: String? = null,
    val name: String? = null,
    val address: String? = null,
)
