/*
 * Serializable pair of nullable image strings; the full-size value is read from and written under
 * the serialized key full_size.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
