/*
 * Loads covering and man hours from the repository on the default dispatcher and returns them
 * together as one pair.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.repository.ResourceRequirementRepository

class GetResourceRequirementUseCase(
    private val resourceRequirementRepository: ResourceRequirementRepository
) {
    suspend operator fun invoke(): Pair<ResourceCovering, ManHours> = withContext(Dispatchers.Default) {
        // The two calls run one after the other, not at the same time, and if this one throws,
        // getManHours is never called.
        val resourceCovering = resourceRequirementRepository.getResourceCovering()
        val manHours = resourceRequirementRepository.getManHours()
        // In the pair, first is the covering and second is the man hours.
        return@withContext resourceCovering to manHours
    }
}
