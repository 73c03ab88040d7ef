/*
 * Serializable envelope that carries the comments payload as a raw string, plus three nullable
 * fields.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class CommentsResponseWrapper(
    val value: String,
    val token: String?,
    val statusCode: Int?,
    val needUpdate: Boolean?
)
