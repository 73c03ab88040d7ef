/*
 * Maps an author JSON object onto Kotlin property names.
 */
package ru.x5.mrm.comments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * position and photo accept JSON null, while full_name and username must be non-null strings.
 */
@Serializable
data class AuthorResponse(
    @SerialName("full_name") val authorName: String,
    @SerialName("position") val authorPosition: String?,
    @SerialName("photo") val authorPhoto: String?,
    @SerialName("username") val authorUsername: String
)
