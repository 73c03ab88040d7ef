/*
 * Exposes the repository's widget fetch as a suspending call, so callers invoke the use case like
 * a function.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.repository.ApelsinTSXClusterRepository

class LoadApelsinTSXClusterUseCase(
    private val repository: ApelsinTSXClusterRepository
) {
    /**
     * Adds no error handling, so any exception from getWidget reaches the caller directly.
     */
    suspend operator fun invoke(): ApelsinTSXClusterDomain = repository.getWidget()
}
