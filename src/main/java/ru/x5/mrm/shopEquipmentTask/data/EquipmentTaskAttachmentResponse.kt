/*
 * Serializable attachment record holding name, link and MIME type.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.Serializable

@Serializable
class EquipmentTaskAttachmentResponse(val name: String, val url: String, val mime: String)
