/*
 * Declares the suspending data source the use cases read from. It returns man hours and covering
 * as single objects and parameters as a list.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.repository

import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter

interface ResourceRequirementRepository {

    suspend fun getManHours(): ManHours

    suspend fun getResourceCovering(): ResourceCovering

    suspend fun getResourceParameters() : List<ResourceParameter>
}
