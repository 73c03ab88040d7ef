/*
 * Serializable request body whose nullable dcName is written under the key distribution_center.
 */
package ru.x5.mrm.sendPhoto.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SuppliesExtraDataRequest(
    @SerialName("distribution_center")
    val dcName: String?,
)
