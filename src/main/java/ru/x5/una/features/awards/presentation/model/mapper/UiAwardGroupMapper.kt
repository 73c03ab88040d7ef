/*
 * Maps a domain AwardGroup to its UI form, keeping the name and converting each award through
 * UiAwardMapper. Being a Function1, it can be passed straight to map.
 */
package ru.x5.una.features.awards.presentation.model.mapper

import ru.x5.una.features.awards.domain.model.AwardGroup
import ru.x5.una.features.awards.presentation.model.UiAwardGroup

internal object UiAwardGroupMapper : Function1<AwardGroup, UiAwardGroup> {
    override fun invoke(domain: AwardGroup): UiAwardGroup {
        return UiAwardGroup(
            name = domain.name,
            awards = domain.awards.map(UiAwardMapper),
        )
    }
}
