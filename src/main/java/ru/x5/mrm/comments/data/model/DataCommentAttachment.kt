/*
 * Plain attachment model pairing a numeric id with a name, URL and MIME type.
 */
package ru.x5.mrm.comments.data.model

data class DataCommentAttachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String
)
