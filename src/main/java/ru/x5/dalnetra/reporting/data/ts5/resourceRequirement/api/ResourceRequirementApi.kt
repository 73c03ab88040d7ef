/*
 * Declares three suspending lookups that each take a store's SAP code and return one kind of
 * resource-requirement response: covering, man-hours, or a per-row detail table.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api

import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ManHoursResponse
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceCoveringResponse
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceDetailResponse

interface ResourceRequirementApi {
    suspend fun getResourceCovering(sapCode: String): ResourceCoveringResponse
    suspend fun getManHours(sapCode: String): ManHoursResponse
    suspend fun getResourceDetail(sapCode: String): ResourceDetailResponse
}
