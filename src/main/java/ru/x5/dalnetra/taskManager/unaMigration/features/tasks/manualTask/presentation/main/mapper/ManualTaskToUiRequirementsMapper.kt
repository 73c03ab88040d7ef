/*
 * Converts the task's requirement flags into UI requirement entries, pairing each required check
 * with whether it is already done.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiRequirements

object ManualTaskToUiRequirementsMapper {
    operator fun invoke(task: ManualTask): UiRequirements {
        // Each of the four entries is null when its requirement is not required, so only
        // requirements that apply reach the UI. For example, a task that needs only a commentary,
        // already written, gives taskCommentary with isDone true and the other three fields null.
        return UiRequirements(
            attachment = if (task.requirements.isAttachmentRequired) {
                UiRequirements.Attachment(
                    isDone = task.requirements.isDoneAttachment
                )
            } else null,
            taskCommentary = if (task.requirements.isCommentaryRequired) {
                UiRequirements.TaskCommentary(
                    isDone = task.requirements.isDoneCommentary
                )
            } else null,
            review = if (task.requirements.isReviewRequired) {
                UiRequirements.Review(
                    isDone = task.requirements.isDoneReview
                )
            } else null,
            productScan = if (task.requirements.isItemScanningRequired) {
                UiRequirements.ProductScan(
                    isDone = task.requirements.isDoneItemScanningRequired
                )
            } else null
        )
    }
}
