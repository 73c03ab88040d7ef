/*
 * Serializable photo payload holding a MIME type, a data string and an optional sequence number.
 */
package ru.x5.mrm.domain.photo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotoRequest(
    @SerialName("mime_type")
    val mimeType: String,
    val data: String,
    val sequence: Int?
) {
    companion object {
        /**
         * Wraps raw base64 as a data URI, so "image/png" and "abc" give
         * "data:image/png;base64,abc".
         */
        fun Base64(mimeType: String, base64Data: String, sequence: Int): PhotoRequest =
            PhotoRequest(mimeType = mimeType, data = "data:$mimeType;base64,$base64Data", sequence)
    }
}
