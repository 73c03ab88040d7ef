/*
 * Groups a file's name, raw bytes and content type in one object.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

class DownloadAttachmentResponse(
    val filename: String,
    val data: ByteArray,
    val contentType: String,
)
