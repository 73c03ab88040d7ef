/*
 * Serializable request for a new collection; callers must supply only deviceId.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NewCashBoxCollectionRequest(
    @SerialName("locked")
    val isLocked: Boolean = true,
    val deviceId: String,
    val deviceType: String = "TSD"
)
