/*
 * Wraps RtoDailyRepository so callers get a RtoDaily by calling the use case, with no caching or
 * mapping added.
 */
package ru.x5.una.kmp.features.analytics.daily.domain.useCase

import ru.x5.una.kmp.features.analytics.daily.domain.model.RtoDaily
import ru.x5.una.kmp.features.analytics.daily.domain.repository.RtoDailyRepository

class LoadRtoDailyUseCase(
    private val rtoDailyRepository: RtoDailyRepository
) {
    /**
     * As an operator invoke, an instance is called like a function, and any exception from the
     * repository reaches the caller.
     */
    suspend operator fun invoke(): RtoDaily = rtoDailyRepository.getRtoDaily()
}
