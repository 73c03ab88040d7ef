/*
 * Request body for switching store, sending the chosen store's identifier under the key "sap_id".
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwitchStoreRequest(
    @SerialName("sap_id") val sapId: String,
)
