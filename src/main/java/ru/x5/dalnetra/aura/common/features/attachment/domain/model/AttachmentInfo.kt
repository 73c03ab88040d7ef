/*
 * Plain value pairing a file's name and path with its MIME type.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.model

@Deprecated("")
data class AttachmentInfo(
	val filename: String,
	val path: String,
	val mimeType: String)
