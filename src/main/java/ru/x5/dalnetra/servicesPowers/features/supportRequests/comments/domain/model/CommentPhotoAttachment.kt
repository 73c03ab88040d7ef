package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model

/**
 * A photo taken for a comment; its name, type and path are read from the file at uri when it is
 * uploaded.
 */
data class CommentPhotoAttachment(
    val uri: String,
) : CommentAttachment
