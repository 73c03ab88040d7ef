/*
 * Describes a file attachment decoded from JSON; id and mime may be null.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val id: String?,
    val name: String,
    val url: String,
    val mime: String?,
)
