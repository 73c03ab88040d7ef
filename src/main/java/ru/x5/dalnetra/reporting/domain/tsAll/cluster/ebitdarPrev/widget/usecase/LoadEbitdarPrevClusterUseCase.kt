/*
 * Wraps the EbitdarPrev cluster widget load as a callable use case that passes the call straight
 * through to the injected repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.repository.EbitdarPrevClusterRepository

class LoadEbitdarPrevClusterUseCase(
    private val repository: EbitdarPrevClusterRepository
) {

    /**
     * As an operator invoke, this runs as useCase(). It adds no mapping or error handling, so
     * repository exceptions reach the caller unchanged.
     */
    suspend operator fun invoke(): EbitdarPrevClusterDomain {
        return repository.getWidget()
    }
}
