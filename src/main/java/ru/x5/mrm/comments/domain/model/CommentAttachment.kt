/*
 * Pairs a local file path with its content type for an attachment.
 */
package ru.x5.mrm.comments.domain.model

class CommentAttachment(
    val localPath: String,
    val contentType: String
)
