/*
 * Runs a poll task screen: handleUIEvent routes each UI event to a handler that edits the
 * in-memory task, calls the interactor, and posts UI state, messages or route events. The task
 * lives in a notNull delegate that only the collector started by subscribeOnTask assigns, so any
 * event that reads it before the first emission throws IllegalStateException. Each emitted task
 * passes through processRequirements before the state manager turns it into UI state. Answer edits
 * mutate the question objects in place and are cached before leaving, changing state or opening
 * comments. Suspending actions bracket their work with postLoadingState and rethrow failures with
 * a retry action attached.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.poll.domain.PollTaskInteractor
import ru.x5.mrm.poll.domain.model.AnswerType
import ru.x5.mrm.poll.domain.model.PollTask
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.poll.ui.model.PollTaskRouteEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIState
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.task.common.domain.ReassignUseCase
import kotlin.properties.Delegates

class PollTaskViewModel : BaseScreenViewModel<PollTaskUIEvent, PollTaskUIState, PollTaskRouteEvent, PollTaskStateManager>(
    TAG
) {

    private val interactor: PollTaskInteractor by lazy { scope.get() }
    private val reassignUseCase: ReassignUseCase by inject()
    private val userProvider: UserProvider = scope.get()
    private var task by Delegates.notNull<PollTask>()
    /**
     * Holds the running attachment download so a new click can cancel it before starting another.
     */
    private var attachmentJob: Job? = null

    override fun initStateManager() = scope.get<PollTaskStateManager>()

    override fun handleUIEvent(event: PollTaskUIEvent) {
        when (event) {
            is PollTaskUIEvent.Init -> onInit(event)
            is PollTaskUIEvent.BackClick -> onBackClick()
            is PollTaskUIEvent.ExecutorClick -> postRouteEvent(PollTaskRouteEvent.OpenEmployee(task.executor.id))
            is PollTaskUIEvent.InstructionClick -> onInstructionClick()
            is PollTaskUIEvent.AttachmentClick -> onAttachmentClick(event)
            is PollTaskUIEvent.PermissionsNonGranted -> onPermissionsNonGranted(event)
            is PollTaskUIEvent.AnswerChange -> withExecutorCheck { onAnswerChange(event) }
            is PollTaskUIEvent.AnswerTextChange -> onAnswerTextChange(event)
            is PollTaskUIEvent.CompleteClick -> withExecutorCheck { onCompleteClick() }
            is PollTaskUIEvent.BringBackClick -> withExecutorCheck { onBringBackClick() }
            is PollTaskUIEvent.StartClick -> withExecutorCheck { updateTaskState(StateType.PROGRESS) }
            is PollTaskUIEvent.Reassigned -> onReassigned()
            is PollTaskUIEvent.CommentDeleteClick -> withExecutorCheck { onCommentDeleteClick(event) }
            is PollTaskUIEvent.CommentPhotoClick -> onPhotoClick(task.comments.map { it.photos }.flatten(), event.path)
            is PollTaskUIEvent.QuestionPhotoClick -> onPhotoClick(task.questions.map { it.photoAttachments }.flatten(), event.path)
            is PollTaskUIEvent.TaskPhotoClick -> onPhotoClick(task.photoAttachments, event.path)
            is PollTaskUIEvent.ScrolledToRequirements -> postUiState(stateManager.updateScrollToRequirements(false))
            is PollTaskUIEvent.QuestionFocused -> postUiState(stateManager.updateFocusedQuestionIndex(null))
            is PollTaskUIEvent.CommentClick -> launch {
                // Only caches the current answers; no route event is posted for this event here.
                interactor.cacheAnswers(task.id, task.questions)
            }
            is PollTaskUIEvent.PrintAttachmentClick -> {
                onPrintAttachmentClick(event)
            }
            is PollTaskUIEvent.ReassignClick -> onReassignClick()
            is PollTaskUIEvent.PrintAttachmentResult -> postUiMessage(
                UiMessage.SnackBar(stateManager.attachmentPrintedMessage(event.printerName, event.fileName))
            )
        }
    }

    private fun onReassignClick() {
        postRouteEvent(PollTaskRouteEvent.Reassign(task.id, task.executor.id, task.department.id))
    }

    private fun onPrintAttachmentClick(event: PollTaskUIEvent.PrintAttachmentClick) {
        // An id not found among the task attachments is ignored without feedback.
        val attachment = task.attachments.firstOrNull { it.id == event.attachmentId } ?: return
        postRouteEvent(
            PollTaskRouteEvent.PrintAttachment(
                PrintAttachmentScreenParameters(
                    attachment.id,
                    attachment.name,
                    attachment.path,
                    attachment.url,
                    attachment.type,
                    AttachmentType.defineByMimeType(attachment.type),
                )
            )
        )
    }

    private fun onBackClick() {
        launch {
            // Answers are cached before the Back route event is posted, so unsubmitted edits are
            // stored first.
            interactor.cacheAnswers(task.id, task.questions)
            postRouteEvent(PollTaskRouteEvent.Back)
        }
    }

    private fun onBringBackClick() {
        // The Back route runs only after updateTaskState finishes without throwing.
        updateTaskState(StateType.REOPENED) { postRouteEvent(PollTaskRouteEvent.Back) }
    }

    private fun onReassigned() {
        launch { interactor.updateTaskAfterReassigned(task.id) }
    }

    private fun onInstructionClick() {
        task.instruction?.let { postRouteEvent(PollTaskRouteEvent.OpenInstruction(it)) }
    }

    private fun onCompleteClick() {
        if (checkCompleteRequirements()) {
            if (!checkAnswersAreValid()) {
                // checkAnswersAreValid has just set the hasError flags, so this finds the first
                // question holding an invalid answer; for example, if question 0 is valid and
                // question 1 has a checked free-text answer with empty text, i is 1.
                val i = task.questions.indexOfFirst { it.answers.any { it.hasError } }
                postUiState(stateManager.updateQuestions(task.questions, i))
                return
            }
            // The retry action re-enters onCompleteClick, so requirements and answer validity are
            // checked again before resubmitting.
            launchWithError({ throw it.addAction { onCompleteClick() } }) {
                postLoadingState(true)
                try {
                    interactor.submitAnswers(task.id, task.questions)
                } catch (e: Throwable) {
                    postLoadingState(false)
                    throw e
                }
                postLoadingState(false)
                // Launched as its own job: answers are cached again, the state becomes READY, and
                // Back is posted only if that succeeds.
                updateTaskState(StateType.READY) { postRouteEvent(PollTaskRouteEvent.Back) }
            }
        } else {
            // The dialog was already posted by checkCompleteRequirements; this flag is later
            // cleared by the dialog action or by ScrolledToRequirements.
            postUiState(stateManager.updateScrollToRequirements(true))
        }
    }

    private fun onCommentDeleteClick(event: PollTaskUIEvent.CommentDeleteClick) {
        launchWithError({ throw it.addAction { onCommentDeleteClick(event) } }) {
            postLoadingState(true)
            try {
                interactor.deleteComment(event.commentId)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
        }
    }

    /**
     * The first call passes isForce false, but the retry action passes true, so a retried state
     * change is forced; onComplete runs only when both interactor calls succeed.
     */
    private fun updateTaskState(state: StateType, isForce: Boolean = false, onComplete: (() -> Unit)? = null) {
        launchWithError({ throw it.addAction { updateTaskState(state, true, onComplete) } }) {
            postLoadingState(true)
            try {
                // Caching comes first, so the current answers are stored even if the state change
                // then throws.
                interactor.cacheAnswers(task.id, task.questions)
                interactor.changeTaskState(task.id, state, isForce)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            onComplete?.invoke()
        }
    }

    private fun onPhotoClick(photos: List<String>, photoPath: String) {
        // indexOf returns the first match, e.g. photos [a, b, c] with path b gives 1; a path
        // absent from the list gives -1 and no gallery opens.
        val photoIndex = photos.indexOf(photoPath)
        if (photoIndex != -1) {
            postRouteEvent(PollTaskRouteEvent.OpenGallery(photos, photoIndex))
        }
    }

    private fun onInit(event: PollTaskUIEvent.Init) {
        // The collector is started before the fetch is launched.
        subscribeOnTask(event.taskId)
        fetchTask(event.taskId)
    }

    private fun onAnswerChange(event: PollTaskUIEvent.AnswerChange) {
        // first throws NoSuchElementException if no question has this id.
        val question = task.questions.first { it.id == event.questionId }
        // A null answerId clears every answer of the question.
        if (event.answerId == null) {
            question.answers.forEach { it.isChecked = false }
        } else {
            val answer = question.answers.first { it.id == event.answerId }
            when (question.type) {
                QuestionType.SINGLE,
                QuestionType.GRADE,
                QuestionType.RATING -> {
                    // Clearing all before checking one keeps at most one checked answer; with A
                    // checked and B clicked, SINGLE, GRADE and RATING end with only B, while
                    // MULTIPLE toggles B and ends with A and B.
                    question.answers.forEach { it.isChecked = false }
                    answer.isChecked = true
                }
                QuestionType.MULTIPLE -> answer.isChecked = !answer.isChecked
            }
        }
        // The questions were mutated in place, so the same list is posted again to refresh the UI.
        postUiState(stateManager.updateQuestions(task.questions))
    }

    private fun onAnswerTextChange(event: PollTaskUIEvent.AnswerTextChange) {
        val question = task.questions.first { it.id == event.questionId }
        val answer = question.answers.first { it.id == event.answerId }
        // Unlike AnswerChange, text edits are not wrapped in withExecutorCheck.
        answer.textAnswer = event.text
        postUiState(stateManager.updateQuestions(task.questions))
    }

    private fun onAttachmentClick(event: PollTaskUIEvent.AttachmentClick) {
        // Cancelling first means only the latest click can reach OpenFile.
        attachmentJob?.cancel()
        attachmentJob = launchWithError({ throw it.addAction { onAttachmentClick(event) } }) {
            postLoadingState(true)
            val attachment = try {
                interactor.getOrDownloadAttachment(event.attachmentId)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            postRouteEvent(PollTaskRouteEvent.OpenFile(attachment.path, attachment.mimeType))
        }
    }

    private fun onPermissionsNonGranted(event: PollTaskUIEvent.PermissionsNonGranted) {
        postUiMessage(
            UiMessage.PermissionDialog(
                event.permissions, { postRouteEvent(PollTaskRouteEvent.OpenSystemAppSettings) }
            )
        )
    }

    private fun fetchTask(taskId: String) {
        launchWithError({ throw it.addAction { fetchTask(taskId) } }) {
            postLoadingState(true)
            try {
                interactor.fetchPollTask(taskId)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
        }
    }

    private fun subscribeOnTask(taskId: String) {
        launch {
            // collectLatest cancels work on an older task when a newer one arrives; each emission
            // replaces task, recomputes the requirement flags, then posts the full state.
            interactor.getPollTask(taskId).collectLatest { fetchedTask ->
                task = fetchedTask
                processRequirements()
                postUiState(stateManager.update(task))
            }
        }
    }

    private fun checkAnswersAreValid(): Boolean {
        var isValid = true
        task.questions.forEach { question ->
            question.answers.filter { it.type != AnswerType.PRESCRIBED }.forEach { answer ->
                answer.hasError = answer.isChecked && answer.textAnswer.isNullOrEmpty()
                if (answer.hasError) isValid = false
            }
        }
        return isValid
    }

    internal fun processRequirements() {
        // Flags are written only when their requirement is on; otherwise they keep the value the
        // task arrived with.
        if (task.isCommentRequired) {
            task.isCommentRequirementDone = task.comments.any { it.employeeUserName == task.executor.username }
        }
        if (task.isAttachmentsRequired) {
            // Only comments by the executor count, and attachments plus photos are summed; one
            // such comment with 0 attachments and 2 photos gives 2, so the requirement is done.
            val userComments = task.comments.filter { it.employeeUserName == task.executor.username }
            var attachmentsInUserComments = 0
            userComments.forEach { comment ->
                val size = comment.attachments.size + comment.photos.size
                attachmentsInUserComments += size
            }
            task.isAttachmentsRequirementDone = attachmentsInUserComments > 0
        }
    }

    private fun checkCompleteRequirements(): Boolean {
        return if (checkRequirements()) {
            true
        } else {
            val dialog = UiMessage.SimpleDialog(
                message = stateManager.forCompletePollTaskNeedRequirements,
                action = { postUiState(stateManager.updateScrollToRequirements(false)) }
            )
            postUiMessage(dialog)
            false
        }
    }

    private fun checkRequirements(): Boolean {
        // Each requirement passes when it is either not required or already done.
        return (!task.isCommentRequired || task.isCommentRequirementDone) &&
                (!task.isAttachmentsRequired || task.isAttachmentsRequirementDone)
    }

    // Only the task executor may act; anyone else is offered to reassign the task first
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        val currentUserId = userProvider.getId()
        val taskExecutorId = task.executor.id
        // A null current user id also differs from the executor id, so it leads to the dialog too.
        if (currentUserId != taskExecutorId) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = AnnotatedString(stateManager.toCompleteThisTaskReassignIt),
                    positiveButtonText = stateManager.reassign,
                    positiveButtonCallback = { reassign(onSuccess) },
                    negativeButtonText = stateManager.cancel
                )
            )
        } else {
            onSuccess()
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // Without a current user id nothing happens and onSuccess is never called.
        val id = userProvider.getId() ?: return
        launchWithError({ throw it.addAction { reassign(onSuccess) } }) {
            postLoadingState(true)
            try {
                // The task is reassigned to the current user, then refreshed; onSuccess runs only
                // after both succeed, and the retry action repeats the whole reassignment.
                reassignUseCase.invoke(task.id, id)
                interactor.updateTaskAfterReassigned(task.id)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            onSuccess()
        }
    }

    companion object {
        /**
         * Passed to the base view model constructor.
         */
        private const val TAG = "TASK"
    }
}
