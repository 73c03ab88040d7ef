/*
 * Loads the cluster widget model by delegating to an injected repository and returning its result
 * unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget

class LoadRtoDailyClusterUseCase(private val repository: RtoDailyClusterRepository) {
    suspend operator fun invoke(): RtoDailyClusterDomain = repository.getWidget()
}
