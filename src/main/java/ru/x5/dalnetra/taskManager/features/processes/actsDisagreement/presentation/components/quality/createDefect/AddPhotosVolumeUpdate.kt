/*
 * Recomputes a defect draft's attachment volume whenever its attachment list is replaced, then
 * writes the updated draft into the component state. FileUtils turns the attachments' byte sizes
 * into a megabyte figure, the copied draft takes both the new list and that figure, and the state
 * update re-evaluates the changed flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.CreateDefectAttachment
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect

internal suspend fun DefaultCreateDefectComponent.addPhotosVolumeUpdate(
    attachments: List<CreateDefectAttachment>,
    draft: Defect
) {
    val currentVolume = FileUtils.calculateSizeInMb(attachments.map { it.sizeBytes })
    // The list and the volume are set in one copy so the stored volume always describes the
    // attachments that sit beside it.
    val newDraft = draft.copy(currentAttachmentVolume = currentVolume, attachments = attachments)
    updateState { stateWithDraft(newDraft, it) }
}

private fun DefaultCreateDefectComponent.stateWithDraft(
    newDraft: Defect,
    currentState: CreateDefectComponent.State
) = currentState.copy(
    defect = newDraft,
    isChanged = isDraftChanged(newDraft)
)
