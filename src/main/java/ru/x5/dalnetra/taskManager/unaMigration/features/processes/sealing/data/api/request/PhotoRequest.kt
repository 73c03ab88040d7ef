/*
 * A serializable photo upload item: mime type under mime_type, string data and an optional
 * sequence, plus a factory for base64 data URIs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PhotoRequest(
        @SerialName("mime_type") val mimeType: String,
        val data: String,
        val sequence: Int?
) {

    companion object {

        /**
         * Wraps raw base64 in a data URI, so image/jpeg and abc give data:image/jpeg;base64,abc;
         * sequence is always non-null here.
         */
        fun base64(mimeType: String, base64Data: String, sequence: Int) = PhotoRequest(
                mimeType = mimeType,
                data = "data:$mimeType;base64,$base64Data",
                sequence = sequence
        )

    }

}
