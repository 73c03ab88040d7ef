/*
 * Bundles what the poll task screen renders; questions and comments are Compose snapshot lists,
 * whose contents can change and be observed in place without copying the state.
 */
package ru.x5.mrm.poll.ui.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.checkList.UiCheckListItem
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class PollTaskUIState(
    val taskInfo: UiTaskInfo?,
    val user: UiUser?,
    val questions: SnapshotStateList<UiQuestion>,
    val answeredQuestionCount: Int,
    val focusedQuestionIndex: Int?,
    val photoAttachments: List<String>,
    val attachments: List<UiAttachmentItemData>,
    val requirements: List<UiCheckListItem>,
    val comments: SnapshotStateList<UiCommentData>,
    val scrollToRequirements: Boolean,
    val isEditable: Boolean
) {
    /**
     * True only for a present but empty task id; a null taskInfo or null id yields false.
     */
    fun isPollTaskEmpty(): Boolean {
        return taskInfo?.id?.isEmpty() == true
    }
}
