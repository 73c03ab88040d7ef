/*
 * Callable use case that forwards each invocation straight to the repository's getWidget.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget

class LoadApelsinClusterUseCase(
    private val repository: ApelsinClusterRepository
) {

    suspend operator fun invoke(): ApelsinClusterDomain {
        return repository.getWidget()
    }
}
