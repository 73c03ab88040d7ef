/*
 * Declares the MVI contract of a poll task screen and binds it to ScreenMviComponent. State is
 * what the UI renders. Intent lists the clicks and edits the UI sends. Route lists the navigation
 * targets the component can emit, and Effect has no members. Comment and reassign data pass from
 * Intent to Route in the same shape, so a handler can forward them unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyUiCheckListItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiUser

/**
 * MIME type string for PDF, the kind of value Route.OpenFile carries in its mimeType field.
 */
private const val TYPE_MIME_PDF = "application/pdf"

@Deprecated("")
interface PollTasksComponent : ScreenMviComponent<PollTasksComponent.Intent, PollTasksComponent.State, PollTasksComponent.Effect, PollTasksComponent.Route> {

    /**
     * questions and comments are Compose snapshot lists, mutable in place. A data-class copy
     * shares the same list instances, so editing them through a copied State also changes the
     * original. Each default argument is evaluated per construction, so every State built without
     * them gets fresh empty lists.
     */
    data class State(
        val taskInfo: UiTaskInfo? = null,
        val user: UiUser? = null,
        val questions: SnapshotStateList<UiQuestion> = mutableStateListOf(),
        val answeredQuestionCount: Int = 0,
        val focusedQuestionIndex: Int? = null,
        val photoAttachments: List<String> = listOf(),
        val attachments: List<UiAttachmentItemData> = listOf(),
        val requirements: List<LegacyUiCheckListItem> = listOf(),
        val scrollToRequirements: Boolean = false,
        val comments: SnapshotStateList<UiCommentData> = mutableStateListOf(),
        val isEditable: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState {

        // True only when a task is present and its id is an empty string
        val isPollTaskEmpty: Boolean
            get() = this.taskInfo?.id?.isEmpty() == true
    }

    /**
     * Button taps arrive as data objects with no payload. Intents that need identifying data carry
     * ids, paths or text.
     */
    sealed interface Intent : UiIntent {

        data object StartClick : Intent
        data object CompleteClick : Intent
        data object BringBackClick : Intent
        data object ExecutorClick : Intent
        data object InstructionClick : Intent
        data object ReassignClick : Intent
        data object BackClick : Intent
        data object QuestionFocused : Intent
        /**
         * Carries exactly the same two fields as Route.Comment. uiCommentData may be null while
         * the parent task data is always required.
         */
        data class CommentClick(val uiCommentData: UiCommentData?, val uiCommentParentDataTask: UiCommentParentDataTask) : Intent
        data class CommentDeleteClick(val commentId: String) : Intent
        data class PrintAttachmentClick(val attachmentId: Int) : Intent
        /**
         * Delivers the outcome of a print flow as plain strings: the chosen printer and the file
         * name.
         */
        data class PrintAttachmentResult(val printerName: String, val fileName: String) : Intent
        data class QuestionPhotoClick(val path: String) : Intent
        data class TaskPhotoClick(val path: String) : Intent
        data class CommentPhotoClick(val path: String) : Intent
        data class AttachmentClick(val attachmentId: Int) : Intent
        data object ScrolledToRequirements : Intent
        data object Reassigned : Intent
        /**
         * answerId is nullable here, so a question's selected answer can be cleared.
         * AnswerTextChange instead always names an answer and allows null text.
         */
        data class AnswerChange(val questionId: Int, val answerId: Int?) : Intent
        data class AnswerTextChange(val questionId: Int, val answerId: Int, val text: String?) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Navigation requests the component emits, each carrying what the target screen needs.
     */
    sealed interface Route : UiRoute {

        data class Comment(val uiCommentData: UiCommentData?, val uiCommentParentDataTask: UiCommentParentDataTask) : Route
        data class OpenEmployee(val employeeId: Int) : Route
        /**
         * photoIndex is a position within photos, so it is meaningful only in the range 0 until
         * photos.size.
         */
        data class OpenGallery(val photos: List<String>, val photoIndex: Int) : Route
        data class OpenFile(val path: String, val mimeType: String) : Route
        data class OpenInstruction(val text: String) : Route
        data class PrintAttachment(val screenData: UiPrintAttachmentScreenParameters, val attachmentId: Int) : Route
        /**
         * The result lambda receives the new employee id. Because a lambda compares by reference,
         * two Reassign routes with equal ids are still unequal when built with different
         * callbacks.
         */
        data class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int, val result: (newEmployeeId: Int) -> Unit) : Route
        data object Back : Route
    }
}
