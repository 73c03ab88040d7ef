/*
 * Enumerates the user actions and screen callbacks the poll task screen reports, as a sealed
 * hierarchy so a when over it can cover every case. Argument-free events are singleton objects
 * compared by identity; events with data are plain classes, not data classes, so two instances
 * with equal fields are not equal.
 */
package ru.x5.mrm.poll.ui.model

sealed class PollTaskUIEvent {

    object StartClick : PollTaskUIEvent()

    class TaskPhotoClick(val path: String) : PollTaskUIEvent()

    class CommentPhotoClick(val path: String) : PollTaskUIEvent()

    class AttachmentClick(val attachmentId: Int) : PollTaskUIEvent()

    class PrintAttachmentClick(val attachmentId: Int) : PollTaskUIEvent()

    class PrintAttachmentResult(val printerName: Int, val fileName: String) : PollTaskUIEvent()

    object CompleteClick : PollTaskUIEvent()

    class Init(val taskId: String) : PollTaskUIEvent()

    object BringBackClick : PollTaskUIEvent()

    object BackClick : PollTaskUIEvent()

    object Reassigned : PollTaskUIEvent()

    object ScrolledToRequirements : PollTaskUIEvent()

    class PermissionsNonGranted(val permissions: List<String>) : PollTaskUIEvent()

    object QuestionFocused : PollTaskUIEvent()

    object ReassignClick : PollTaskUIEvent()

    object ExecutorClick : PollTaskUIEvent()

    class QuestionPhotoClick(val path: String) : PollTaskUIEvent()

    /**
     * answerId is nullable, so a change can carry no answer id.
     */
    class AnswerChange(val questionId: Int, val answerId: Int?) : PollTaskUIEvent()

    class AnswerTextChange(val questionId: Int, val answerId: Int, val text: String?) :
        PollTaskUIEvent()

    object InstructionClick : PollTaskUIEvent()

    object CommentClick : PollTaskUIEvent()

    class CommentDeleteClick(val commentId: String) : PollTaskUIEvent()
}
