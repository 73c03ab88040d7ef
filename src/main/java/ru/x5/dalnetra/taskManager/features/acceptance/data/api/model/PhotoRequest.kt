/*
 * Serializable photo payload whose data field holds the content; the factory wraps raw base64 text
 * into a data URI.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotoRequest(
    @SerialName("mime_type")
    val mimeType: String,
    val data: String,
    @Suppress("unused") // explanation: used for encoding
    val sequence: Int?,
){
    companion object {
        /**
         * Example: mimeType image/png and base64Data abc give data "data:image/png;base64,abc",
         * and sequence is always non-null here.
         */
        fun base64(mimeType: String, base64Data: String, sequence: Int): PhotoRequest = PhotoRequest(
            mimeType = mimeType,
            data = "data:$mimeType;base64,$base64Data", sequence = sequence
        )
    }
}
