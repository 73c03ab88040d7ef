/*
 * Lets callers load cafe traffic data by invoking the use case like a function, delegating to the
 * repository.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model.CafeTraffic
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.repository.CafeTrafficRepository

class LoadCafeTrafficUseCase(private val cafeTrafficRepository: CafeTrafficRepository) {
    /**
     * The repository result is returned as is, and its exceptions reach the caller.
     */
    suspend operator fun invoke(): CafeTraffic = cafeTrafficRepository.getCafeTraffic()
}
