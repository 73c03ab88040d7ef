/*
 * Domain contract for loading award groups, which AwardsRepositoryImpl implements over the API.
 */
package ru.x5.una.features.awards.domain.repository

import ru.x5.una.features.awards.domain.model.AwardGroup

internal interface AwardsRepository {

    suspend fun fetchAwardGroups(): List<AwardGroup>
}
