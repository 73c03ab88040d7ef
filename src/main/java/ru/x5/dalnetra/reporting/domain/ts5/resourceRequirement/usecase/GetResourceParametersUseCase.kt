/*
 * Fetches the resource parameter list from the repository on the default dispatcher and returns it
 * unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.repository.ResourceRequirementRepository

class GetResourceParametersUseCase(
    private val resourceRequirementRepository: ResourceRequirementRepository
) {
    /**
     * The caller suspends until the repository call ends and then resumes on its own context, and
     * any exception passes through to it.
     */
    suspend operator fun invoke(): List<ResourceParameter> = withContext(Dispatchers.Default) {
        return@withContext resourceRequirementRepository.getResourceParameters()
    }
}
