/*
 * Maps a domain Award to UiAward by copying id, picture URL, title and description one-to-one. As
 * a Function1 object it is passed directly to map calls, such as the one in UiAwardGroupMapper.
 */
package ru.x5.una.features.awards.presentation.model.mapper

import ru.x5.una.features.awards.domain.model.Award
import ru.x5.una.features.awards.presentation.model.UiAward

internal object UiAwardMapper : Function1<Award, UiAward> {
    override fun invoke(domain: Award): UiAward {
        return UiAward(
            id = domain.id,
            pictureUrl = domain.pictureUrl,
            title = domain.title,
            description = domain.description,
        )
    }
}
