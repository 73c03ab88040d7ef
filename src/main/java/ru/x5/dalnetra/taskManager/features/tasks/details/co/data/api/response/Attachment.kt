/*
 * Deserializable attachment record whose MIME type is read from the JSON key "mime".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Attachment(
    val name: String,
    val url: String,
    @SerialName("mime") val mimeType: String
) {
}
