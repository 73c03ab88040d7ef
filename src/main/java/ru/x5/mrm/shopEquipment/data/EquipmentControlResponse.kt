/*
 * Serializable equipment check whose photos are AttachmentResponse items; date is its only
 * nullable field.
 */
package ru.x5.mrm.shopEquipment.data

import kotlinx.serialization.Serializable

@Serializable
class EquipmentControlResponse(
    val id: String,
    val date: String?,
    val photos: List<AttachmentResponse>,
    val result: Int,
    val comment: String
)
