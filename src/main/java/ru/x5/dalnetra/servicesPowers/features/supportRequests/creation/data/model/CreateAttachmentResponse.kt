/*
 * Deserializes a JSON object whose integer "id" field becomes attachmentId.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateAttachmentResponse(@SerialName("id") val attachmentId: Int)
