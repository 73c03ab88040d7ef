/*
 * Serializable attachment record, and all three fields must be present when it is decoded.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val name: String,
    val url: String,
    val mime: String,
)
