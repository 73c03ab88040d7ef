/*
 * Holds one decoded JSON achievement, with a non-null id; name, description and logoUrl (read from
 * the achievement_logo_url key) may be null.
 */
package ru.x5.una.features.awards.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AchievementResponse(
    val id: Long,
    val name: String?,
    val description: String?,
    @SerialName("achievement_logo_url")
    val logoUrl: String?
)
