/*
 * Uploads photos for a defect by forwarding the act id, plu, local photo paths and the defect's
 * server id, not its local id, to the defect repository; the class is deprecated.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class UploadAttachmentsUseCase(
    private val repository: DefectRepository
) {
    suspend operator fun invoke(
        actId: Long,
        plu: String,
        defectServerId: String,
        photoPaths: List<String>
    ) {
        repository.uploadAttachments(
            actId = actId,
            plu = plu,
            defectServerId = defectServerId,
            photoPaths = photoPaths
        )
    }
}
