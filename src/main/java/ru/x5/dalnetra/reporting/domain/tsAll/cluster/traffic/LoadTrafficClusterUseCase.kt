/*
 * Loads the traffic cluster widget by passing the call straight to the repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic

class LoadTrafficClusterUseCase(private val repository: TrafficClusterRepository) {

    suspend operator fun invoke(): TrafficClusterDomain {
        return repository.getWidget()
    }

}
