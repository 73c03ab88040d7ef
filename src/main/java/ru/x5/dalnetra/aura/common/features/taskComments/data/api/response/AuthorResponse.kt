/*
 * Holds a comment author's details decoded from JSON, mapping the server's snake_case keys onto
 * Kotlin property names.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name and username must be non-null strings, while position and photo may arrive as JSON null.
 */
@Serializable
data class AuthorResponse(
    @SerialName("full_name")
    val authorName: String,
    @SerialName("position")
    val authorPosition: String?,
    @SerialName("photo")
    val authorPhoto: String?,
    @SerialName("username")
    val authorUsername: String,
)
