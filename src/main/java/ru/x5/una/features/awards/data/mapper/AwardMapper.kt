/*
 * Copies one API achievement into a domain award, renaming logoUrl to pictureUrl and name to
 * title, with nullable fields passed through as they are.
 */
package ru.x5.una.features.awards.data.mapper

import ru.x5.una.features.awards.data.api.model.AchievementResponse
import ru.x5.una.features.awards.domain.model.Award

internal object AwardMapper : (AchievementResponse) -> Award {

    override fun invoke(response: AchievementResponse): Award = Award(
        id = response.id,
        pictureUrl = response.logoUrl,
        title = response.name,
        description = response.description,
    )
}
