/*
 * One decoded list entry; the JSON keys created_at and ext_id map to camelCase properties, and
 * ext_id accepts null.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApplicationListItemResponse(
    val id: Int,
    @SerialName("created_at") val createdAt: String,
    val status: Int,
    @SerialName("ext_id") val extId: Int?
)
