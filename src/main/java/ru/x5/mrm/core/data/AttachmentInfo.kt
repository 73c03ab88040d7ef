/*
 * Describes an attachment by its file name, path and MIME type.
 */
package ru.x5.mrm.core.data

class AttachmentInfo(
    val filename: String,
    val path: String,
    val mimeType: String
)
