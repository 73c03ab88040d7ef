/*
 * Callable use case; invoking it suspends and returns the repository's getWidget result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck

class LoadAvgCheckClusterUseCase(
    private val repository: AvgCheckClusterRepository
) {

    suspend operator fun invoke(): AvgCheckClusterDomain {
        return repository.getWidget()
    }
}
