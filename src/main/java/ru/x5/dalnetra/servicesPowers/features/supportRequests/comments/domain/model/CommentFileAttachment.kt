/*
 * File attachment referenced by a URI string; name and MIME type may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model

data class CommentFileAttachment(
    val uri: String,
    val name: String?,
    val mimeType: String?
) : CommentAttachment
