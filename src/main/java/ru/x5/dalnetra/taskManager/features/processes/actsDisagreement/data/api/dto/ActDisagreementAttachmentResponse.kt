/*
 * Serializable attachment metadata in which the JSON keys reclamationId and filename map onto
 * actId and fileName.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class ActDisagreementAttachmentResponse(
    val id: Long,
    @SerialName("reclamationId")
    val actId: Long,
    @SerialName("filename")
    val fileName: String,
    val size: Long
)
