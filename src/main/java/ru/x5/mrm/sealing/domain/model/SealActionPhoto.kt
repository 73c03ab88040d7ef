/*
 * Photo attachment: optional MIME type, a name, and content held as a string.
 */
package ru.x5.mrm.sealing.domain.model

class SealActionPhoto(
    val mimeType: String?,
    val name: String,
    val data: String
)
