/*
 * Declares a suspending contract that loads every achievement group in one call.
 */
package ru.x5.una.features.awards.data.api

import ru.x5.una.features.awards.data.api.model.AchievementGroupResponse

internal interface AwardApi {
    suspend fun fetchAchievements(): List<AchievementGroupResponse>
}
