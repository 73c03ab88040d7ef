/*
 * Serializable shape of one store entry in the store list response.
 */
package ru.x5.una.feature.storeSelect.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreSelectResponse(
    val id: Long,
    @SerialName("sap_id")
    val sapId: String,
    val name: String,
    val address: String
)
