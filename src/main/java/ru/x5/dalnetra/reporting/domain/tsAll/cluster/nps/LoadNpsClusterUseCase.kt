/*
 * Fetches the cluster widget from the repository; unlike the runCatching use cases, exceptions
 * propagate unwrapped.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps

class LoadNpsClusterUseCase(private val repository: NpsClusterRepository) {

    suspend operator fun invoke() = repository.getWidget()

}
