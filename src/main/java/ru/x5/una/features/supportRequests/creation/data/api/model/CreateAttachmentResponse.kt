/*
 * Serializable response from attachment creation; the JSON id field is read into attachmentId as
 * an Int.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateAttachmentResponse(@SerialName("id") val attachmentId: Int)
