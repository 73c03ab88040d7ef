/*
 * Exposes the repository's single fetch as a callable use case and adds no logic of its own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsx
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.repository.ResourceRequirementTsxRepository

class LoadResourceRequirementTsxUseCase(
    private val repository: ResourceRequirementTsxRepository
) {
    /**
     * As an operator invoke, callers can write useCase(); exceptions from the repository propagate
     * uncaught.
     */
    suspend operator fun invoke(): ResourceRequirementTsx {
        return repository.getResourceRequirementTsx()
    }
}
