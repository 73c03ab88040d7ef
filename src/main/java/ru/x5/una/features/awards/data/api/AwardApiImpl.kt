/*
 * Implements AwardApi as one Ktor GET request whose response body becomes the list of achievement
 * groups.
 */
package ru.x5.una.features.awards.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ru.x5.una.features.awards.data.api.model.AchievementGroupResponse

internal class AwardApiImpl(
    private val backendPrivateClient: HttpClient
): AwardApi {
    override suspend fun fetchAchievements(): List<AchievementGroupResponse> {
        // body() deserializes the response into the list and throws if the content cannot be
        // converted.
        return backendPrivateClient.get("api/achievements/").body()
    }
}
