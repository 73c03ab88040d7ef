/*
 * Holds one decoded JSON achievement group: its name comes from the achievements_group_name key,
 * and its achievements from the achievements key.
 */
package ru.x5.una.features.awards.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AchievementGroupResponse(
    @SerialName("achievements_group_name")
    val groupName: String,
    val achievements: List<AchievementResponse>
)
