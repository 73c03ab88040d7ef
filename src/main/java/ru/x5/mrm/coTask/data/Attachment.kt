/*
 * Serializable attachment record whose mimeType property maps to the JSON key "mime".
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Attachment(
    val name: String,
    val url: String,
    @SerialName("mime")
    val mimeType: String
)
