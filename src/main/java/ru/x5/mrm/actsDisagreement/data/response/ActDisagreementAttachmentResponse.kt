/*
 * Holds one act attachment's metadata read from JSON, where "reclamationId" maps to actId and
 * "filename" to fileName.
 */
package ru.x5.mrm.actsDisagreement.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActDisagreementAttachmentResponse(
    val id: Long,
    @SerialName("reclamationId")
    val actId: Long,
    @SerialName("filename")
    val fileName: String,
    val size: Long,
)
