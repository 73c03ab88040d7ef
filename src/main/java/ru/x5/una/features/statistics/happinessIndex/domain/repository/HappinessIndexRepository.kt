/*
 * Declares the suspending source from which the fetch use case takes the happiness index.
 */
package ru.x5.una.features.statistics.happinessIndex.domain.repository

import ru.x5.una.features.statistics.happinessIndex.domain.model.HappinessIndex

interface HappinessIndexRepository {
    suspend fun getHappinessIndex(): HappinessIndex
}
