/*
 * Deletes one defect through the repository, then deletes its listed attachments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectListRepository

@Deprecated("")
class DeleteDefectUseCase(
    private val repository: DefectListRepository
) {
    suspend operator fun invoke(
        actId: Long,
        palletId: Long,
        defectLocalId: Long,
        defectServerId: String,
        attachmentIds: List<Long>
    ) {
        repository.deleteDefect(actId, palletId, defectLocalId, defectServerId)
        // An empty id list skips the second repository call. If the defect deletion throws, the
        // attachments are not deleted.
        if (attachmentIds.isNotEmpty()) {
            repository.deleteAttachments(actId, attachmentIds)
        }
    }
}
