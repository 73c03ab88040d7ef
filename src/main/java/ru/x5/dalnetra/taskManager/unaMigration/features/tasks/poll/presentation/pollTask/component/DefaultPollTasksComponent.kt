/*
 * Drives the screen for one poll task: it keeps the latest task from a stream, turns it into
 * screen state, and turns user intents into answer edits, state changes, reassignment and
 * navigation. On the first start it subscribes to the task stream and then requests a fetch. Each
 * emission that has both an executor and a creator replaces the held `task`, recomputes the
 * comment and attachment requirements, and rebuilds the UI state. Answer edits change the answer
 * objects inside `task` in place and then re-map only the question part of the state. Answering,
 * completing, reopening, starting and deleting comments first check that the signed-in user is the
 * executor, and offer reassignment when they are not.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import androidx.compose.runtime.toMutableStateList
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__retry
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__attachment_print_message
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__ok
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__requirement_comment_title
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__add_attachment
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__cancel
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__reassign
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__to_complete_this_task_reassign_it
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__for_complete_poll_task_need_requirements
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__task_details_missing
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyUiCheckListItem
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Answer
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.AnswerType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.SubmitAnswersUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestionGrade
import model.ViewFileParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestionOption
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiUser
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * Takes the task id from its creator; the `Route` callback passed as `onRoute` receives every
 * navigation request made through `route`.
 */
class DefaultPollTasksComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    private val taskId: String,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), PollTasksComponent {

    /**
     * Telemetry recorder used by the screen lifecycle observer registered in the first `init`
     * block.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger: Logger = Logger.withTag("${this::class.simpleName}")
    /**
     * Holds the coroutine that is opening an attachment, so that a newer attachment click can
     * cancel it.
     */
    private var attachmentJob: Job? = null

    internal val reassignUseCase: ReassignUseCase by inject()
    internal val userInfoStorage: UserInfoStorage by inject()
    internal val getAttachmentUseCase: GetAttachmentUseCase by inject()
    private val deleteCommentUseCase: DeleteCommentUseCase by inject()
    private val getPollTaskUseCase: GetPollTaskUseCase by inject()
    private val fetchPollTaskUseCase: FetchPollTaskUseCase by inject()
    internal val cacheAnswersUseCase: CacheAnswersUseCase by inject()
    internal val submitAnswersUseCase: SubmitAnswersUseCase by inject()
    internal val changeTaskStateUseCase: ChangeTaskStateUseCase by inject()
    private val updateTaskAfterReassignedUseCase: UpdateTaskAfterReassignedUseCase by inject()
    internal val openFileUseCase: OpenFileUseCase by inject()

    /**
     * Set only by `subscribeOnTask` from a stream emission. Any intent handler or mapper that
     * reads it before the first accepted emission throws `IllegalStateException` from
     * `Delegates.notNull`.
     */
    internal var task: PollTask by Delegates.notNull()

    /**
     * These dialog and checklist texts are resolved once, when the component is built, by blocking
     * on the suspending `getString`; later language changes do not affect them.
     */
    private val forCompletePollTaskNeedRequirements: String = runBlocking {
        getString(Res.string.features_tasks_poll__for_complete_poll_task_need_requirements)
    }

    private val toCompleteThisTaskReassignIt: String = runBlocking {
        getString(Res.string.features_tasks_poll__to_complete_this_task_reassign_it)
    }

    private val reassign: String = runBlocking {
        getString(Res.string.features_tasks_poll__reassign)
    }

    private val cancel: String = runBlocking {
        getString(Res.string.features_tasks_poll__cancel)
    }

    private val addAttachment: String = runBlocking {
        getString(Res.string.features_tasks_poll__add_attachment)
    }

    private val requireComment: String = runBlocking {
        getString(Res.string.features_tasks_poll__requirement_comment_title)
    }

    init {
        // `isOneTime = true` means that returning to the started state later does not subscribe
        // again or fetch again.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }

    internal fun onStart() {
        // The subscription is started before the fetch is requested; emissions that reach the
        // stream after the fetch are then collected.
        subscribeOnTask()
        fetchTask()
    }

    override fun handleIntent(intent: Intent) {
        // Only answer selection, completion, reopening, starting and comment deletion go through
        // `withExecutorCheck`. Free-text answer edits, navigation, photos and printing run for any
        // user. When there is no executor, `ExecutorClick` opens the employee with id 0.
        when (intent) {
            is Intent.BackClick -> onBackClick()
            is Intent.ExecutorClick -> route(Route.OpenEmployee(task.executor?.id ?: 0))
            is Intent.InstructionClick -> onInstructionClick()
            is Intent.AttachmentClick -> onAttachmentClick(intent)
            is Intent.AnswerChange -> withExecutorCheck { onAnswerChange(intent) }
            is Intent.AnswerTextChange -> onAnswerTextChange(intent)
            is Intent.CompleteClick -> withExecutorCheck { onCompleteClick() }
            is Intent.BringBackClick -> withExecutorCheck { onBringBackClick() }
            is Intent.StartClick -> withExecutorCheck { updateTaskState(TaskState.PROGRESS) }
            is Intent.Reassigned -> onReassigned()

            is Intent.CommentDeleteClick -> withExecutorCheck { onCommentDeleteClick(intent) }

            is Intent.CommentPhotoClick -> onPhotoClick(
                photos = task.comments.map { it.photos }.flatten(),
                photoPath = intent.path,
            )

            is Intent.QuestionPhotoClick -> onPhotoClick(
                photos = task.questions.map { it.photoAttachments }.flatten(),
                photoPath = intent.path,
            )

            is Intent.TaskPhotoClick -> onPhotoClick(
                photos = task.photoAttachments,
                photoPath = intent.path,
            )

            is Intent.ScrolledToRequirements -> updateScrollToRequirements(false)
            is Intent.QuestionFocused -> updateFocusedQuestionIndex(null)
            is Intent.CommentClick -> handleCommentClick(intent.uiCommentData, intent.uiCommentParentDataTask)
            is Intent.PrintAttachmentClick -> onPrintAttachmentClick(intent)
            is Intent.ReassignClick -> onReassignClick()
            is Intent.PrintAttachmentResult -> handlePrintAttachmentResult(intent.printerName, intent.fileName)
        }
    }

    /**
     * Saves the current answers before opening the comment screen. Navigation happens only after
     * caching finishes, and it is skipped if caching throws.
     */
    private fun handleCommentClick(
        uiCommentData: UiCommentData?,
        uiCommentParentDataTask: UiCommentParentDataTask,
    ) {
        launch {
            cacheAnswersUseCase.invoke(task.id, task.questions)
            route(Route.Comment(uiCommentData, uiCommentParentDataTask))
        }
    }

    private fun handlePrintAttachmentResult(printerName: String, fileName: String) {
        // The resource takes the file name first and the printer name second, as
        // `attachmentPrintedMessage` passes them.
        postMessage(SnackbarMessage(attachmentPrintedMessage(printerName, fileName)))
    }

    private fun onReassignClick() {
        // The reassign screen gets executor id 0 when there is no executor. It also gets a
        // callback that refreshes the stored task once reassignment is done.
        route(Route.Reassign(task.id, task.executor?.id ?: 0, task.department.id) { onReassigned() })
    }

    /**
     * Does nothing when the id matches neither a task attachment nor a comment attachment;
     * question attachments are not searched.
     */
    private fun onPrintAttachmentClick(intent: Intent.PrintAttachmentClick) {
        val attachment = findAttachmentInTask(intent.attachmentId) ?: return

        val parameters = UiPrintAttachmentScreenParameters(
            attachmentId = attachment.id,
            fileName = attachment.name,
            path = attachment.path,
            url = attachment.url,
            mimeType = attachment.type,
            type = AttachmentType.defineByMimeType(attachment.type),
        )

        route(Route.PrintAttachment(parameters, attachment.id))
    }

    /**
     * Task-level attachments are checked first, then each comment's attachments in list order. The
     * first match by id wins, so a repeated id resolves to the earliest one.
     */
    private fun findAttachmentInTask(attachmentId: Int): Attachment? {
        task.attachments.find { it.id == attachmentId }?.let { return it }

        task.comments.forEach { comment ->
            comment.attachments.find { it.id == attachmentId }?.let { return it }
        }

        return null
    }

    /**
     * The `finally` makes the screen close even when caching the answers throws. The exception
     * still reaches the coroutine's handler after that.
     */
    private fun onBackClick() {
        launch {
            try {
                cacheAnswersUseCase.invoke(task.id, task.questions)
            } finally {
                route(Route.Back)
            }
        }
    }

    private fun onBringBackClick() {
        // Closes the screen only after the REOPENED change succeeds. On failure the retry snackbar
        // repeats the change with `isForce` set.
        updateTaskState(TaskState.REOPENED, onComplete = { route(Route.Back) })
    }

    /**
     * Used both for the `Reassigned` intent and as the callback handed to the reassign route. Only
     * the stored task is refreshed here; the new data reaches the screen through the subscription.
     */
    private fun onReassigned() {
        launch {
            updateTaskAfterReassignedUseCase.invoke(task.id)
        }
    }

    private fun onInstructionClick() {
        route(Route.OpenInstruction(task.instruction.getOrEmpty()))
    }

    /**
     * Checks run in this order: requirements (dialog plus scroll to the requirements on failure),
     * then answer validity (focus on the first question with an error), and only then the
     * submission. A retry from the error snackbar calls this method again, so every check runs
     * again.
     */
    private fun onCompleteClick() {
        if (checkCompleteRequirements()) {
            if (!checkAnswersAreValid()) {

                // `checkAnswersAreValid` has just set `hasError`, so this finds the first question
                // holding a checked answer with empty text. For example, if questions 0 and 2 both
                // have such answers, the focus index is 0.
                val indexOfErrorQuestion = task.questions.indexOfFirst { question ->
                    question.answers.any { it.hasError }
                }

                updateQuestions(task.questions, indexOfErrorQuestion)
                return
            }

            launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { onCompleteClick() }) {
                // The task is completed only if the submission does not throw. `updateTaskState`
                // then starts its own coroutine, so navigating back waits for the state change,
                // not for this block.
                submitAnswersUseCase.invoke(task.id, task.questions)
                updateTaskState(
                    state = TaskState.COMPLETED,
                    onComplete = { route(Route.Back) },
                )
            }
        } else {
            // Reached only when `checkCompleteRequirements` returned false, after it showed the
            // alert dialog.
            updateScrollToRequirements(true)
        }
    }

    private fun onCommentDeleteClick(intent: Intent.CommentDeleteClick) {
        launch {
            // The loading flag is cleared on both the success and the failure branch below. The
            // retry action calls this method again with the same comment id, so the executor check
            // is not repeated.
            updateLoading(true)

            val result = try {
                deleteCommentUseCase.invoke(intent.commentId)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e(t) { "" }
                // Cancellation of this coroutine itself is rethrown, other failures are reported
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }

            result
                .onFailure { t ->
                    updateLoading(false)
                    postMessage(
                        SnackbarMessage(
                            message = t.message,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.features_tasks_poll__retry) to { onCommentDeleteClick(intent) })
                            ),
                            type = AuraMessageType.Error,
                        )
                    )
                }
                .onSuccess {
                    updateLoading(false)
                }
        }
    }

    /**
     * `isForce` is false on the first attempt. The retry in the snackbar always passes true and
     * keeps the same target state and completion callback.
     */
    private fun updateTaskState(
        state: TaskState,
        isForce: Boolean = false,
        onComplete: (() -> Unit)? = null,
    ) {
        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { updateTaskState(state, true, onComplete) }) {
            changeTaskStateUseCase.invoke(task.id, state, isForce)
            // The callback runs only after the state change returned without throwing.
            onComplete?.invoke()
        }
    }

    /**
     * Opens the gallery at the first position of `photoPath` in the list given, and does nothing
     * if the path is absent. For comment photos the list joins every comment's photos in order:
     * with comments holding [a, b] and [c], tapping c opens index 2.
     */
    private fun onPhotoClick(
        photos: List<String>,
        photoPath: String,
    ) {
        photos.indexOf(photoPath)
            .takeIf { photoIndex -> photoIndex != -1 }
            ?.let { photoIndex ->
                route(Route.OpenGallery(photos, photoIndex))
            }
    }

    /**
     * `first` throws `NoSuchElementException` if the question or answer id is not in the held
     * task. A null answer id clears every answer of the question.
     */
    private fun onAnswerChange(intent: Intent.AnswerChange) {
        val question = task.questions.first { it.id == intent.questionId }
        val answerId = intent.answerId

        if (answerId == null) {
            question.answers.forEach { it.isChecked = false }
        } else {
            val answer = question.answers.first { it.id == answerId }

            // SINGLE, GRADE and RATING keep exactly one checked answer by clearing all and
            // checking the chosen one, so choosing it again keeps it checked. MULTIPLE flips only
            // the chosen answer: with [checked, unchecked], tapping the first gives [unchecked,
            // unchecked].
            when (question.type) {
                QuestionType.SINGLE,
                QuestionType.GRADE,
                QuestionType.RATING,
                    -> {
                    question.answers.forEach { it.isChecked = false }
                    answer.isChecked = true
                }

                QuestionType.MULTIPLE -> answer.isChecked = !answer.isChecked
            }
        }

        // Re-maps from the changed answer objects. The focus index is passed as null, which clears
        // any earlier focus request.
        updateQuestions(task.questions)
    }

    private fun onAnswerTextChange(event: Intent.AnswerTextChange) {
        // Writes the text into the held answer object. It is not saved until the answers are
        // cached on back, on opening a comment, or submitted on completion.
        task.questions.first { it.id == event.questionId }
            .answers.first { it.id == event.answerId }
            .textAnswer = event.text

        updateQuestions(task.questions)
    }

    private fun onAttachmentClick(intent: Intent.AttachmentClick) {
        // Cancelling first means that, of several quick clicks, only the latest can still open a
        // file.
        attachmentJob?.cancel()
        attachmentJob = launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { onAttachmentClick(intent) }) {
            val attachment = getAttachmentUseCase.invoke(intent.attachmentId)
            // Only PDFs are shown through an in-app route; every other MIME type is handed to
            // `openFileUseCase`.
            if (attachment.mimeType == "application/pdf") {
                route(Route.OpenFile(attachment.path, attachment.mimeType))
            } else {
                openFileUseCase.invoke(ViewFileParameters(attachment.path, attachment.mimeType))
            }
        }
    }

    /**
     * Only triggers the network refresh and reports the outcome. The loaded task reaches the state
     * through the `subscribeOnTask` collector, not through this call.
     */
    internal fun fetchTask() {
        launch {
            updateLoading(true)

            val result = try {
                fetchPollTaskUseCase.invoke(taskId)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e(t) { "" }
                // Cancellation of this coroutine itself is rethrown, other failures are reported
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }

            result
                .onFailure { t ->
                    updateLoading(false)
                    postMessage(
                        SnackbarMessage(
                            message = t.message,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.features_tasks_poll__retry) to ::fetchTask)
                            ),
                            type = AuraMessageType.Error,
                        )
                    )
                }
                .onSuccess {
                    updateLoading(false)
                }
        }
    }

    internal fun updateLoading(isLoading: Boolean) {
        updateState { it.copy(isLoading = isLoading) }
    }

    private fun subscribeOnTask() {
        launch {
            // `collectLatest` cancels unfinished work for an older emission when a newer one
            // arrives.
            getPollTaskUseCase.invoke(taskId).collectLatest { pollTask ->
                pollTask.executor ?: return@collectLatest
                pollTask.creator ?: return@collectLatest

                task = pollTask

                // Requirement flags must be recomputed before the state is built, because
                // `mapToUiRequirements` reads them from the task.
                processRequirements()
                verifyTaskContent()
                // Returns the same state object. `update` only launches a coroutine, and that
                // coroutine replaces the state once the user role is read.
                updateState { prevState -> prevState.also { it.update(task) } }
            }
        }
    }

    /**
     * Every checked answer that is not PRESCRIBED must have non-empty text. As a side effect
     * `hasError` is rewritten on each such answer, so errors from an earlier attempt are cleared.
     * For example, a checked free-text answer with "" gets `hasError = true` and the result is
     * false, while the same answer unchecked gets `false`.
     */
    private fun checkAnswersAreValid(): Boolean {
        var isValid = true

        task.questions.forEach { question ->
            question.answers
                .filter { it.type != AnswerType.PRESCRIBED }
                .forEach { answer ->
                    val isInvalidAnswer = answer.textAnswer.isNullOrEmpty()

                    answer.hasError = answer.isChecked && isInvalidAnswer

                    if (answer.hasError) {
                        isValid = false
                    }
                }
        }

        return isValid
    }

    /**
     * Treats the task as incomplete when it has no full description or no questions, and then
     * shows an error snackbar. It runs for every accepted emission, so the message can appear more
     * than once.
     */
    internal fun verifyTaskContent() {
        val isTaskContentMissing = task.fullDescription == null || task.questions.isEmpty()

        if (!isTaskContentMissing) return

        launch {
            val message = getString(Res.string.features_tasks_poll__task_details_missing)
            postMessage(SnackbarMessage(message, type = AuraMessageType.Error))
        }
    }

    /**
     * A flag is recalculated only when its requirement is on; otherwise it keeps whatever value
     * the task already had. Comments count when their author username equals the executor's
     * username.
     */
    internal fun processRequirements() {
        if (task.isCommentRequired) {
            task.isCommentRequirementDone = task.comments.any { it.employeeUserName == task.executor?.username }
        }
        if (task.isAttachmentsRequired) {
            // Attachments and photos are added together across the executor's comments. For
            // example, two such comments with 0 attachments and 1 photo give a total of 1, so the
            // requirement is done.
            task.isAttachmentsRequirementDone = task.comments
                .filter { it.employeeUserName == task.executor?.username }
                .sumOf { it.attachments.size + it.photos.size } > 0
        }
    }

    /**
     * When requirements are not met, this shows the alert and returns false. Closing the dialog
     * clears the scroll flag that `onCompleteClick` sets right after this returns.
     */
    private fun checkCompleteRequirements(): Boolean {
        return if (!checkRequirements()) {
            showDialog(Dialog.Alert(
                config = DialogConfig.Alert(
                    message = forCompletePollTaskNeedRequirements,
                    buttonText = runBlocking { getString(Res.string.features_tasks_poll__ok) },
                ),
                onDismiss = { updateScrollToRequirements(false) },
            ))

            false
        } else true
    }

    /**
     * A requirement that is turned off counts as met, so a task with no requirements always
     * passes.
     */
    private fun checkRequirements(): Boolean {
        return (!task.isCommentRequired || task.isCommentRequirementDone) &&
                (!task.isAttachmentsRequired || task.isAttachmentsRequirementDone)
    }

    /**
     * The stored user id is converted with `toInt` and compared with the executor id. A missing
     * user or missing executor gives null on one side, so the dialog is shown unless both are
     * null. Confirming reassigns the task to the current user and then runs the original action.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        launch {
            if (userInfoStorage.get()?.id?.toInt() == task.executor?.id) {
                onSuccess()
            } else {
                showDialog(Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        message = toCompleteThisTaskReassignIt,
                        positiveButtonText = reassign,
                        negativeButtonText = cancel,
                    ),
                    onPositiveButtonClicked = {
                        reassign(onSuccess)
                        updateScrollToRequirements(false)
                    }
                ))
            }
        }
    }

    /**
     * If no user id is stored, nothing happens and the action is not run. The loading flag is
     * cleared even when a call throws, and the action runs only after both calls succeed. A retry
     * repeats the whole reassignment.
     */
    private fun reassign(onSuccess: () -> Unit) {
        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { reassign(onSuccess) }) {
            val userId = userInfoStorage.get()?.id ?: return@launchWithErrorRoot
            // The stored poll takes the new executor too, so the next action does not ask again.
            updateLoading(true)
            try {
                reassignUseCase.invoke(task.id, userId.toInt())
                updateTaskAfterReassignedUseCase.invoke(task.id)
            } finally {
                updateLoading(false)
            }
            onSuccess()
        }
    }

    /**
     * Keeps the parent's handling and adds a debug log entry with the exception.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)

        logger.d(throwable) { "Coroutine exception" }
    }

    /**
     * Does not change the state it is called on. It launches a coroutine that builds a new state
     * from `pollTask`, and does not update anything when the stored user has no role.
     */
    internal fun State.update(pollTask: PollTask) {
        launch {
            val role = userInfoStorage.get()?.role ?: return@launch

            updateState { prevState ->
                prevState.copy(
                    taskInfo = mapToUiTaskInfo(pollTask),
                    user = UiUser(
                        pollTask.userInfo.userId,
                        pollTask.userInfo.username,
                        pollTask.userInfo.firstName,
                        pollTask.userInfo.lastName,
                        pollTask.userInfo.userPhotoUrl,
                        role,
                    ),
                    questions = mapToUiQuestions(pollTask.questions),
                    answeredQuestionCount = pollTask.questions.count { question ->
                        question.answers.any { answer ->
                            answer.isChecked
                        }
                    },
                    photoAttachments = pollTask.photoAttachments,
                    attachments = mapToUiAttachments(pollTask.attachments),
                    requirements = mapToUiRequirements(pollTask),
                    comments = mapToUiComments(pollTask.comments),
                    isEditable = pollTask.state !in listOf(TaskState.READY, TaskState.COMPLETED),
                )
            }
        }
    }

    /**
     * Rebuilds only the question list, the answered count and the focus index from the given
     * questions; everything else in the state is kept.
     */
    private fun updateQuestions(
        questions: List<Question>,
        focusedQuestionIndex: Int? = null,
    ) {
        updateState { prevState ->
            prevState.copy(
                questions = mapToUiQuestions(questions),
                answeredQuestionCount = questions.count { question ->
                    question.answers.any { answer ->
                        answer.isChecked
                    }
                },
                focusedQuestionIndex = focusedQuestionIndex,
            )
        }
    }

    /**
     * Set to true when completion is blocked by requirements. It is cleared by the
     * `ScrolledToRequirements` intent, when the alert is dismissed, and when reassignment is
     * confirmed.
     */
    private fun updateScrollToRequirements(isNeedToScroll: Boolean) {
        updateState { prevState ->
            prevState.copy(
                scrollToRequirements = isNeedToScroll,
            )
        }
    }

    /**
     * Called without an argument from the `QuestionFocused` intent, which clears a focus set by
     * `onCompleteClick`.
     */
    private fun updateFocusedQuestionIndex(focusedQuestionIndex: Int? = null) {
        updateState { prevState ->
            prevState.copy(
                focusedQuestionIndex = focusedQuestionIndex,
            )
        }
    }

    private fun attachmentPrintedMessage(printerName: String, fileName: String): String = runBlocking {
        getString(Res.string.features_tasks_poll__attachment_print_message, fileName, printerName)
    }

    /**
     * Returns up to two checklist items, the attachment item before the comment item, and only
     * those whose requirement is on; the list is empty when neither is required.
     */
    private fun mapToUiRequirements(pollTask: PollTask) = listOf(
        LegacyUiCheckListItem(addAttachment, pollTask.isAttachmentsRequirementDone)
            .takeIf { pollTask.isAttachmentsRequired },
        LegacyUiCheckListItem(requireComment, pollTask.isCommentRequirementDone)
            .takeIf { pollTask.isCommentRequired },
    ).filterNotNull()

    private fun mapToUiTaskInfo(pollTask: PollTask) = UiTaskInfo(
        id = pollTask.id,
        type = UiTaskTypeWrapperMapper(pollTask.type),
        name = pollTask.shortDescription,
        description = pollTask.fullDescription,
        state = UiTaskStateMapper(pollTask.state),
        priority = UiTaskPriorityMapper(pollTask.priority),
        department = UiDepartmentMapper(pollTask.department),
        executor = pollTask.executor?.let { UiTaskEmployeeMapper(it) },
        author = pollTask.creator?.let { UiTaskEmployeeMapper(it) },
        createdAt = pollTask.createdAt,
        deadLine = pollTask.deadLine,
        instruction = pollTask.instruction,
    )

    /**
     * Produces a Compose snapshot state list, so the UI sees a new list object on each rebuild.
     */
    private fun mapToUiComments(comments: List<Comment>) = comments.map { comment ->
        UiCommentData(
            id = comment.id,
            author = UiCommentData.Author(
                photoUrl = comment.employeePhotoUrl,
                name = comment.employeeName,
                username = comment.employeeUserName,
                firstName = comment.employeeFirstName,
                lastName = comment.employeeLastName,
            ),
            date = comment.date,
            text = comment.text,
            photos = comment.photos,
            attachments = mapToUiAttachments(comment.attachments),
            isEditable = comment.isEditable,
        )
    }.toMutableStateList()

    /**
     * SINGLE and MULTIPLE questions become option lists and GRADE and RATING questions become
     * ranks; the `when` covers all four types.
     */
    private fun mapToUiQuestions(questions: List<Question>) = questions.map { question ->
        when (question.type) {
            QuestionType.SINGLE,
            QuestionType.MULTIPLE,
                -> UiQuestion.Options(
                id = question.id,
                title = question.title,
                type = question.type,
                photoAttachments = question.photoAttachments,
                attachments = mapToUiAttachments(question.attachments),
                selectedOptionIndexes = question.answers.mapIndexedNotNull { index, answer ->
                    if (answer.isChecked) index else null
                },
                options = mapToUiOptions(question.answers)
            )

            QuestionType.GRADE,
            QuestionType.RATING,
                -> UiQuestion.Rank(
                id = question.id,
                title = question.title,
                type = question.type,
                photoAttachments = question.photoAttachments,
                attachments = mapToUiAttachments(question.attachments),
                minValueText = question.gradeLowDesription,
                maxValueText = question.gradeHighDescription,
                selectedGradeIndex = question.answers.indexOfFirst { it.isChecked }.takeIf { it != -1 },
                grades = mapToUiGrades(question.answers),
            )
        }
    }.toMutableStateList()

    /**
     * The attachment type is derived from the MIME type. The same mapping is used for task,
     * question and comment attachments.
     */
    private fun mapToUiAttachments(attachments: List<Attachment>) = attachments.map {
        UiAttachmentItemData(
            attachmentId = it.id,
            fileName = it.name,
            path = it.path,
            url = it.url,
            mimeType = it.type,
            type = AttachmentType.defineByMimeType(it.type),
        )
    }

    /**
     * Passes `hasError` on, so the answers marked by `checkAnswersAreValid` are shown as errors
     * once the questions are re-mapped.
     */
    private fun mapToUiOptions(answers: List<Answer>) = answers.map {
        UiQuestionOption(it.id, it.title, it.textAnswer, it.type, it.hasError)
    }

    /**
     * A grade keeps only the answer id and title. Which grade is selected is held in
     * `selectedGradeIndex` of the rank, not in each grade.
     */
    private fun mapToUiGrades(answers: List<Answer>) = answers.map {
        UiQuestionGrade(it.id, it.title)
    }
}
