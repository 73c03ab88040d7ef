/*
 * Serializable attachment pair of a name and a data string.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.Serializable

@Serializable
class AttachmentRequest(
    val name: String,
    val data: String
)
