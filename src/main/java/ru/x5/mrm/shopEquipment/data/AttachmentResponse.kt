/*
 * Serializable attachment; only id accepts null, while name, url and mime must be non-null.
 */
package ru.x5.mrm.shopEquipment.data

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val id: String?,
    val name: String,
    val url: String,
    val mime: String
)
