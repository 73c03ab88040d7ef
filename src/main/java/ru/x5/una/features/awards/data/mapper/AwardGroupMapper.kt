/*
 * Converts one API achievement group into a domain award group, keeping its name.
 */
package ru.x5.una.features.awards.data.mapper

import ru.x5.una.features.awards.data.api.model.AchievementGroupResponse
import ru.x5.una.features.awards.domain.model.AwardGroup

internal object AwardGroupMapper : (AchievementGroupResponse) -> AwardGroup {

    override fun invoke(response: AchievementGroupResponse): AwardGroup = AwardGroup(
        name = response.groupName,
        awards = response.achievements.map {
            // Each achievement goes through AwardMapper in response order, and an empty list gives
            // a group with no awards.
            AwardMapper(it)
        },
    )
}
