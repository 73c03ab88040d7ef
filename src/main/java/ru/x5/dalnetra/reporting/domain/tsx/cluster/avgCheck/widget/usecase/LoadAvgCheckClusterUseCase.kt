/*
 * Forwards to the repository and returns its model unchanged; failures are thrown rather than
 * wrapped, so callers need their own handling.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model.AvgCheckClusterModel
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.repository.AvgCheckClusterRepository

class LoadAvgCheckClusterUseCase(private val repository: AvgCheckClusterRepository) {

    suspend operator fun invoke(): AvgCheckClusterModel = repository.getWidget()
}
