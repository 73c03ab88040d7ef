/*
 * Serializable attachment entry in a task response. The MIME type is read from the "mime" key.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Attachment(
    val name: String,
    val url: String,
    @SerialName("mime")
    val mimeType: String,
)
