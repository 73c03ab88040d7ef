/*
 * Removes attachments from an act by passing the act id and attachment ids straight to the defect
 * repository; the class is deprecated.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class DeleteAttachmentsUseCase(
    private val repository: DefectRepository
) {
    suspend operator fun invoke(
        actId: Long,
        attachmentIds: List<Long>
    ) {
        repository.deleteAttachments(actId, attachmentIds)
    }
}
