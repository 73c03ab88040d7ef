/*
 * Lets callers invoke the use case like a function; it suspends and returns the repository's
 * getWidget result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget

class LoadRtoDailyClusterUseCase(
    private val repository: RtoDailyClusterRepository,
) {
    suspend operator fun invoke(): RtoDailyClusterDomain = repository.getWidget()
}
