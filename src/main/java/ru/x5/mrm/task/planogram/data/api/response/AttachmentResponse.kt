/*
 * Decodes one attachment's name, URL and MIME type from API JSON.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse (
    val name: String,
    val url: String,
    val mime: String
)
