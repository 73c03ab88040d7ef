/*
 * Describes one attachment as it arrives in a serialized reply.
 */
package ru.x5.mrm.planogram.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized field is named mime and is read into mimeType.
 */
@Serializable
class AttachmentResponse(
  val id: String,
  val name: String,
  val url: String,
  @SerialName("mime")
  val mimeType: String,

)
