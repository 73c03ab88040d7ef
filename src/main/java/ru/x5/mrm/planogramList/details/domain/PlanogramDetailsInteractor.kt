/*
 * Delegates to two repositories: fetching and observing planogram details go through the details
 * repository, with each observed value converted by the mapper, while attachment lookups go to the
 * attachment repository.
 */
package ru.x5.mrm.planogramList.details.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.planogramList.details.data.PlanogramDetailsRepository
import ru.x5.mrm.planogramList.details.domain.mapper.PlanogramDetailsMapper
import ru.x5.mrm.planogramList.details.domain.model.PlanogramDetails

internal class PlanogramDetailsInteractor(
    private val repository: PlanogramDetailsRepository,
    private val attachmentRepository: AttachmentRepository,
) {

    suspend fun fetchPlanogramDetails(id: String) {
        repository.fetchPlanogramDetails(id)
    }

    /**
     * The mapper object is itself the transform function, so every emitted entity wrapper becomes
     * one domain model.
     */
    fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetails> =
        repository.subscribeOnPlanogramDetails(id).map(PlanogramDetailsMapper)

    suspend fun getOrDownload(attachmentId: Int): AttachmentInfo =
        attachmentRepository.getOrDownload(attachmentId)
}
