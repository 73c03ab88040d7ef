/*
 * JSON model of one task attachment; decoding fails if the object lacks name, url or mime.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
@OptIn(ExperimentalSerializationApi::class)
internal class AttachmentResponse(
    @Required val name: String,
    @Required val url: String,
    @Required val mime: String,
)
