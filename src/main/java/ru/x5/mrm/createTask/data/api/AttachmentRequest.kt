/*
 * Serializable request payload holding an attachment's name and its data as text.
 */
package ru.x5.mrm.createTask.data.api

import kotlinx.serialization.Serializable

@Serializable
class AttachmentRequest(
    val name: String,
    val data: String,
)
