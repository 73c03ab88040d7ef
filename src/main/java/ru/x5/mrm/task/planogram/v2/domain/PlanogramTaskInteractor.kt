/*
 * Thin domain layer over the planogram task repository and the attachment repository. Most calls
 * are forwarded as they are; the observed task and looked-up products are turned into domain
 * models with the mapper objects. The state enum and single photo URLs are adapted to the forms
 * the repository takes. The class holds no state, so its methods need no call order.
 */
package ru.x5.mrm.task.planogram.v2.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.task.planogram.v2.data.PlanogramTaskRepository
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramProduct
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTask
import ru.x5.mrm.task.planogram.v2.domain.model.mapper.PlanogramProductMapper
import ru.x5.mrm.task.planogram.v2.domain.model.mapper.PlanogramTaskMapper

internal class PlanogramTaskInteractor(
    private val repository: PlanogramTaskRepository,
    private val attachmentRepository: AttachmentRepository,
) {

    /**
     * Mapping runs on each task the repository flow emits, and only while it is collected.
     */
    fun subscribeOnTask(taskId: String): Flow<PlanogramTask> {
        return repository.subscribeOnTask(taskId)
            .map { PlanogramTaskMapper(it) }
    }

    suspend fun loadTask(taskId: String) {
        repository.loadTask(taskId)
    }

    suspend fun changeTaskState(
        taskId: String,
        newState: StateType,
        comment: String? = null,
        isForce: Boolean? = null
    ) {
        // The enum name is sent in lower case; a constant named FOO would go as foo.
        repository.changeTaskState(taskId, newState.name.toDefaultLowerCase(), comment, isForce)
    }

    suspend fun addSegmentPhoto(
        taskId: String,
        segmentNumber: Int,
        photos: List<String>,
    ) {
        repository.addSegmentPhotos(taskId, segmentNumber, photos)
    }

    suspend fun deleteSegmentPhoto(
        taskId: String,
        segmentNumber: Int,
        photoUrl: String,
    ) {
        // The repository deletes by list, so the single URL is wrapped.
        repository.deleteSegmentPhoto(taskId, segmentNumber, listOf(photoUrl))
    }

    suspend fun getProductFromGk(itemId: String): PlanogramProduct? {
        // Only the first product is kept; an empty result gives null.
        return repository.getProductsFromGk(listOf(itemId))
            .firstOrNull()
            ?.let { PlanogramProductMapper(it) }
    }

    suspend fun getOrDownloadAttachment(attachmentId: Int): AttachmentInfo {
        return attachmentRepository.getOrDownload(attachmentId)
    }

    suspend fun updateTaskAfterReassigned(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }

}
