/*
 * Holds a file path with an optional display name and MIME type.
 */
package ru.x5.mrm.comments.domain.model

data class Attachment(
    val path: String,
    val name: String?,
    val mimeType: String?
)
