/*
 * Serializable store info model, with the chosen store nested under the selected_store key.
 */
package ru.x5.una.providers.storeInfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreInfo(
    val id: Long?,
    @SerialName("sap_code") val sapCode: String?,
    val name: String?,
    @SerialName("selected_store") val selectedStore: SelectedStoreInfo
) {
    /**
     * Unlike the outer fields, id and sapCode here cannot be null.
     */
    @Serializable
    data class SelectedStoreInfo(
        val id: Long,
        @SerialName("sap_code") val sapCode: String,
        val name: String?
    )
}
