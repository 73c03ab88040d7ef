/*
 * Describes one comment attachment by numeric id, name, URL and MIME type.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.model

data class DataCommentAttachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String
)
