/*
 * Models a document's details for kotlinx serialization, mapping snake_case JSON keys to camelCase
 * properties and nesting the comment, asset and signer DTOs.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only createdAt, cancelledAt, comment and autoCancellationComment accept a JSON null; a null for
 * any other property makes decoding fail.
 */
@Serializable
class DocDetailsDto(

    @SerialName(value = "document_number")
    val documentNumber: String,

    @SerialName(value = "created_at")
    val createdAt: String?,

    @SerialName(value = "cancelled_at")
    val cancelledAt: String?,

    val status: String,
    val comment: DocDetailsCommentDto?,

    @SerialName(value = "auto_cancellation_comment")
    val autoCancellationComment: String?,

    val assets: List<DocDetailsAssetDto>,
    val author: String,
    val signers: List<DocDetailsSignersDto>
)
