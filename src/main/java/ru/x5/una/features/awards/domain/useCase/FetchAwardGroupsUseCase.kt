/*
 * Use case that loads award groups for the awards screen and returns the repository result
 * unchanged, with no extra mapping or filtering.
 */
package ru.x5.una.features.awards.domain.useCase

import ru.x5.una.features.awards.domain.model.AwardGroup
import ru.x5.una.features.awards.domain.repository.AwardsRepository

internal class FetchAwardGroupsUseCase(
    private val repository: AwardsRepository,
) {

    suspend operator fun invoke(): List<AwardGroup> = repository.fetchAwardGroups()
}
