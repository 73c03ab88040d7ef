/*
 * Serializable name-and-data pair that forms one element of the attachment list in
 * EditCommentRequest.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentRequest (

    val name: String,
    val data: String
)
