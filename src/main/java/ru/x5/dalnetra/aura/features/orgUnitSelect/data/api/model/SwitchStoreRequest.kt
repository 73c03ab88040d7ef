/*
 * Carries the target store's SAP identifier for a store switch, serialized under the sap_id key,
 * and may be null.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwitchStoreRequest(
    @SerialName("sap_id")
    val sapId: String?
)
