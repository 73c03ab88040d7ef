/*
 * Drives the bakery photo task screen: on creation it fetches a sapId, then the task details, and
 * maps them into one State that the UI observes. User actions arrive as Intents through
 * handleIntent, which either routes to sheets and viewers or calls use cases that change the task
 * status. Each such call shows the full-screen loader while it runs and shows an error dialog if
 * it fails. The footer switches between inactive and active check variants as photos arrive from
 * the camera or the last one is deleted. The sapId field is filled only by loadTaskDetails, and
 * every status, send and reassign call reads it, so those actions depend on a finished load. After
 * each status change, updateTaskStatus pushes the task info into the child taskInfoComponent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__snackbar_text_complete
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__snackbar_text_reject
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__to_close_dialog_button

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.io.files.Path

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.ChangeStatusBakerTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetSapIdUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetTaskDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.SendBakerPhotoUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper.PhotoPathToUiPhotoMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper.toAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UIInstructionForPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryResultML
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskExtraInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.BakerPhotoTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents

/**
 * The initial State already carries the priority, parsed by TaskPriority.fromString, and the
 * department as the left extra text, so the header can render before details load.
 * onTaskWasFinished and onTaskWasRejected receive the localized snackbar text after a successful
 * status change.
 */
class DefaultBakeryPhotoTaskComponent(
    componentContext: ComponentContext,
    taskId: String,
    priority: String,
    department: String,
    onRoute: (BakeryPhotoTaskComponent.Route) -> Unit,
    private val onTaskWasFinished: (String) -> Unit,
    private val onTaskWasRejected: (String) -> Unit,
) : DefaultBaseScreenComponent<BakeryPhotoTaskComponent.Intent, BakeryPhotoTaskComponent.State,
        BakeryPhotoTaskComponent.Effect, BakeryPhotoTaskComponent.Route>(
    componentContext,
    BakeryPhotoTaskComponent.State(
        taskId = taskId,
        taskInfoState = UiBakeryTaskInfo(
            priority = TaskPriority.fromString(priority),
            extraInfo = UiBakeryTaskExtraInfo(textLeft = department),
        ),
    ),
    onRoute = onRoute
), BakeryPhotoTaskComponent {

    /**
     * Everything but taskManagerErrorHandler is resolved lazily from the component's Koin scope,
     * so each is created only on first use.
     */
    private val photoMapper: PhotoPathToUiPhotoMapper by scope.inject()
    private val rootNavigation: RootNavigation by scope.inject()
    private val fileProvider: FileProvider by scope.inject()
    /**
     * Unlike the other dependencies, this one is injected through the plain KoinComponent inject,
     * not through scope.
     */
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()
    private val getSapIdUseCase: GetSapIdUseCase by scope.inject()
    private val sendBakerPhotoUseCase: SendBakerPhotoUseCase by scope.inject()
    private val changeStatusBakerTaskUseCase: ChangeStatusBakerTaskUseCase by scope.inject()
    private val downloadPdfUseCase: DownloadPdfUseCase by scope.inject()
    private val hasPermissionUseCase: HasPermissionUseCase by scope.inject()
    private val getTaskDetailsUseCase: GetTaskDetailsUseCase by scope.inject()

    /**
     * Stays empty until loadTaskDetails gets a result from GetSapIdUseCase. Start, send, complete,
     * reject and reassign all pass this value, so calling them before a load has finished sends
     * the empty string.
     */
    private var sapId: String = ""

    /**
     * Child component for the task info block. The key passed to childContext must stay unique
     * among this component's children. Its executor callback turns a click into an ExecutorClick
     * intent, so the click goes through handleIntent like any other action.
     */
    override val taskInfoComponent: DefaultTaskInfoComponent =
        DefaultTaskInfoComponent(
            childContext("taskInfoBlock"),
            BakerPhotoTaskScreen,
        ) { executorId ->
            this@DefaultBakeryPhotoTaskComponent.postIntent(Intent.ExecutorClick(executorId))
        }

    /**
     * Loading starts in the constructor, so the screen shows the full-screen loader as soon as the
     * component is created.
     */
    init {
        loadTaskDetails()
    }

    /**
     * Used for exceptions the base component catches. The snackbar's retry action always reloads
     * the task details, whatever action failed.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorSnackbar { loadTaskDetails() }
        }
    }

    /**
     * Every Intent branch maps to one private handler. Some only route to a sheet or screen. The
     * status handlers run use cases and then update the State themselves.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.DeletePhotoClick -> handleDeletePhotoClick(id = intent.id)
            // Opens the camera. The photos it returns come back through updatePhotoResult.
            Intent.OpenCamera -> handleOpenCamera()
            Intent.StartButtonClick -> handleStartButtonClick()
            Intent.QuestionClick -> handleQuestionClick()
            // Opens the reject sheet of type REJECT_BEFORE_START. The next branch opens the
            // REJECT_IN_PROCESS type.
            Intent.RejectTaskBeforeStartBottomSheet -> handleRejectTaskAfterStart()
            Intent.RejectTaskInProcessBottomSheet -> handleRejectTaskInProcess()
            Intent.ApproveToCheckTask -> handleApproveSendTaskToCheck()
            Intent.ApproveToFinishTask -> handleApproveSendTaskToFinish()
            Intent.SendPhotoToOnCheck -> handleSendPhotoOnCheck()
            // Sets the task to COMPLETED, then leaves the screen.
            Intent.CompletedTask -> handleCompletedTask()
            is Intent.ChangeStatusTaskToReject ->
                handleChangeStatusTaskToReject(reason = intent.reason, comment = intent.comment)

            is Intent.OpenPDF -> handleOpenPdfFile(name = intent.nameFile, url = intent.url)
            is Intent.ExecutorClick -> handleExecutorClick()
            // Posted by the reassign sheet's onResult. It reloads the whole task so the new
            // assignee shows up.
            Intent.EmployeeReassigned -> handleEmployeeReassigned()
            is Intent.OpenPhoto -> handleOpenPhoto(intent.url)
        }
    }

    /**
     * Full load: sapId first, then details with that sapId, then one State update and a push to
     * the task info child. A reassignment or a retry calls it again and overwrites the photos and
     * the footer.
     */
    private fun loadTaskDetails() {
        // The loader is switched off on both the success path and the failure path.
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                // The sapId is stored before the details call, so it is kept even if the details
                // request fails.
                sapId = async { getSapIdUseCase() }.await()
                getTaskDetailsUseCase(taskId = state.value.taskId, sapId = sapId)
            }
                .onFailure {
                    // Shared pattern: log every failure. If the coroutine itself was cancelled,
                    // ensureActive rethrows so no error dialog appears for a left screen. A
                    // CancellationException from elsewhere while the job is still active goes on
                    // to the error path.
                    Logger.e("", it)
                    // The later onFailure only sees errors from the runCatching block. Exceptions
                    // thrown inside onSuccess are not caught here and go to the launching
                    // coroutine.
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess { details ->
                    val timeToComplete = async { timeToComplete(details) }.await()
                    // The footer depends on both the task state and the recognition status, so a
                    // reopened task can show the finish action.
                    val taskStatus = initFooterStateScreen(
                        TaskState.fromString(details.state.code),
                        details.recognition?.status
                    )

                    // Every field of taskInfoState is changed through copy. If taskInfoState is
                    // null it stays null, since the constructor sets it and nothing here creates
                    // it again.
                    updateState {
                        it.copy(
                            taskNumberForShow = details.taskNumber,
                            fullScreenLoader = false,
                            taskState = initTaskStateScreen(TaskState.fromString(details.state.code)),
                            footerState = taskStatus,
                            taskInfoState = it.taskInfoState?.copy(
                                taskState = TaskState.fromString(details.state.code),
                                dateTask = details.deadline,
                                name = details.title,
                                extraInfo = it.taskInfoState.extraInfo?.copy(
                                    textRight = timeToComplete
                                ),
                                personInfo = details.assignee?.toAssignee()
                            ),
                            description = details.description,
                            photos = details.recognition?.photo?.url
                                ?.takeUnless { url -> url.isBlank() }
                                ?.let { url ->
                                    mutableStateListOf(
                                        UiPhoto(
                                            path = url,
                                            size = ""
                                        )
                                    )
                                } ?: mutableStateListOf(),
                            photoClue = details.attachments
                                ?.filter {
                                    // Only these four exact spellings count as images. For
                                    // example, attachments [a (jpeg), b (pdf)] put a's url into
                                    // photoClue and b into instructionForPhoto. A null attachment
                                    // list leaves both null.
                                    it.format == "jpeg" || it.format == "JPEG" ||
                                        it.format == "png" || it.format == "PNG"
                                }
                                ?.map { it.url ?: "" },
                            resultML = details.recognition?.let {
                                // Present only when the details have a recognition block. It keeps
                                // the recognition status, description and creation time for
                                // display.
                                UiBakeryResultML(
                                    status = it.status,
                                    description = it.description,
                                    dataCreated = it.createdAt,
                                )
                            },
                            instruction = details.instruction,
                            instructionForPhoto = details.attachments
                                ?.filterNot {
                                    // Must be the exact negation of the photoClue filter, so each
                                    // attachment lands in exactly one of the two lists.
                                    it.format == "jpeg" || it.format == "JPEG" ||
                                        it.format == "png" || it.format == "PNG"
                                }
                                ?.map {
                                    // The attachment's format is shown as its size text.
                                    UIInstructionForPhoto(
                                        title = it.name,
                                        size = it.format,
                                        url = it.url
                                    )
                                },
                        )
                    }
                    // Must run after updateState, because updateTaskStatus reads state.value.
                    updateTaskStatus()
                }
                .onFailure { ex ->
                    updateState {
                        // After a failed load the footer is NONE, so no action buttons are offered
                        // until a reload succeeds.
                        it.copy(
                            fullScreenLoader = false,
                            footerState = UiBakeryPhotoTaskFooterState.NONE,
                        )
                    }
                    // The dialog's only button closes it. It does not retry the load.
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * Anything other than the four listed states, such as COMPLETED or CANCELED, shows as
     * CANCELED.
     */
    private fun initTaskStateScreen(state: TaskState): UiBakeryPhotoTaskState {
        return when (state) {
            TaskState.NEW -> UiBakeryPhotoTaskState.READY_FOR_START
            TaskState.IN_PROGRESS -> UiBakeryPhotoTaskState.IN_PROGRESS
            TaskState.REVIEW -> UiBakeryPhotoTaskState.IN_REVIEW
            TaskState.REOPENED -> UiBakeryPhotoTaskState.RETURN_TO_WORK
            else -> UiBakeryPhotoTaskState.CANCELED
        }
    }

    /**
     * The footer from the server never starts in an active check variant. Those appear only after
     * photos arrive from the camera.
     */
    private fun initFooterStateScreen(
        taskStatus: TaskState,
        recognitionStatus: RecognitionStatus?,
    ): UiBakeryPhotoTaskFooterState {
        // NEW offers start and reject. IN_PROGRESS and REVIEW share the inactive check button. Any
        // other state has no footer.
        return when (taskStatus) {
            TaskState.NEW -> UiBakeryPhotoTaskFooterState.START_AND_REJECT
            TaskState.IN_PROGRESS -> UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK
            TaskState.REVIEW -> UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK
            TaskState.REOPENED -> {
                // A reopened task whose recognition is RECOGNIZED gets the variant with the finish
                // action.
                if (recognitionStatus == RecognitionStatus.RECOGNIZED) UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH
                else UiBakeryPhotoTaskFooterState.REJECT_AND_UNACTIVE_CHECK
            }

            else -> UiBakeryPhotoTaskFooterState.NONE
        }
    }

    /**
     * The id is the photo path. Every photo with that path is removed.
     */
    private fun handleDeletePhotoClick(id: String) {
        // Runs in the context from createCoroutineContext, not the default launch context.
        launch(createCoroutineContext()) {
            // For example, with photos [p1, p2], deleting p1 leaves [p2] and keeps the footer.
            // Deleting p2 afterwards leaves an empty list, and ACTIVE_CHECK becomes
            // UNACTIVE_CHECK.
            val actualPhoto = state.value.photos.filterNot { it.path == id }.toMutableStateList()
            // Deleting the last photo moves the footer to the inactive variant of its current
            // pair. This mapping must stay the exact inverse of the one in
            // updatePhotoResult.
            val newFooterState = if (actualPhoto.isNotEmpty()) state.value.footerState else when (state.value.footerState) {
                UiBakeryPhotoTaskFooterState.ACTIVE_CHECK -> UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK
                UiBakeryPhotoTaskFooterState.REJECT_AND_CHECK -> UiBakeryPhotoTaskFooterState.REJECT_AND_UNACTIVE_CHECK
                UiBakeryPhotoTaskFooterState.REJECT_CHECK_FINISH -> UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH
                else -> state.value.footerState
            }

            // The State is updated before the file is deleted, so the photo leaves the UI even if
            // deletion fails.
            updateState {
                it.copy(
                    footerState = newFooterState,
                    photos = actualPhoto
                )
            }

            // здесь не удаляем файл, если это был файл на сервере
            if (!id.startsWith("https://", ignoreCase = true)
                && !id.startsWith("http://", ignoreCase = true)
            ) {
                // A failed deletion is only logged. The photo stays removed from the State.
                runCatching {
                    fileProvider.deleteFileOrDirectory(Path(id))
                }
                    .onFailure {
                        Logger.e("", it)
                        if (it is CancellationException) coroutineContext.ensureActive()
                    }
            }
        }
    }

    /**
     * Opens the back lens in multi-photo mode. The result callback may run after this method has
     * returned.
     */
    private fun handleOpenCamera() {
        rootNavigation.navigateToTakePhoto(
            isCameraLensBack = true,
            isMultiPhoto = true,
        ) { updatePhotoResult(it) }
    }

    /**
     * Replaces the whole photo list with the mapped camera result. It does not add to it, so a
     * server photo loaded earlier is dropped.
     */
    private fun updatePhotoResult(photos: List<String>) {
        launch {
            // photoMapper turns the returned paths into UiPhoto items.
            val uiPhoto = photoMapper(photos)
            // The footer is computed inside the update lambda from the current state, so it sees
            // the latest footer.
            updateState { it ->
                val newFooterState = when (it.footerState) {
                    // Each inactive check variant becomes its active twin. Other footers, for
                    // example START_AND_REJECT, stay the same.
                    UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK -> UiBakeryPhotoTaskFooterState.ACTIVE_CHECK
                    UiBakeryPhotoTaskFooterState.REJECT_AND_UNACTIVE_CHECK -> UiBakeryPhotoTaskFooterState.REJECT_AND_CHECK
                    UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH -> UiBakeryPhotoTaskFooterState.REJECT_CHECK_FINISH
                    else -> it.footerState
                }

                it.copy(
                    footerState = newFooterState,
                    photos = uiPhoto
                )
            }
        }
    }

    /**
     * Moves the task to IN_PROGRESS on the server, then updates the State to match without
     * reloading.
     */
    private fun handleStartButtonClick() {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                // The status is sent as the .state value of the TaskState.
                changeStatusBakerTaskUseCase(
                    taskId = state.value.taskId,
                    sapId = sapId,
                    status = TaskState.IN_PROGRESS.state,
                )
            }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    // After start, the footer is the inactive check button until a photo arrives.
                    updateState {
                        it.copy(
                            fullScreenLoader = false,
                            taskState = UiBakeryPhotoTaskState.IN_PROGRESS,
                            footerState = UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK,
                            taskInfoState = it.taskInfoState?.run {
                                copy(
                                    taskState = TaskState.IN_PROGRESS,
                                )
                            }
                        )
                    }
                    // The task info child gets the new IN_PROGRESS state.
                    updateTaskStatus()
                }
                .onFailure { ex ->
                    updateState { it.copy(fullScreenLoader = false) }
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * A null instruction is sent as an empty string.
     */
    private fun handleQuestionClick() {
        route(Route.InstructionScreen(state.value.instruction ?: ""))
    }

    /**
     * Sends only the first photo's path, even when there are several. With an empty list, first()
     * throws inside runCatching, so that case takes the error path.
     */
    private fun handleSendPhotoOnCheck() {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                // Reads state.value when the call runs, so the photo is whichever is first at that
                // moment.
                sendBakerPhotoUseCase(
                    taskId = state.value.taskId,
                    sapId = sapId,
                    photo = state.value.photos.first().path
                )
            }
                .onFailure {
                    // The loader stays on after success, because handleChangeStatusTaskToCheck
                    // sets it again and clears it when done.
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess { handleChangeStatusTaskToCheck() }
                .onFailure { ex ->
                    updateState { it.copy(fullScreenLoader = false) }
                    // The confirmation sheet is closed before the error dialog so the dialog is
                    // not hidden behind it.
                    route(Route.CloseBottomSheet)
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * Sets the task to COMPLETED on the server, then leaves the screen and reports to the parent.
     */
    private fun handleCompletedTask() {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                changeStatusBakerTaskUseCase(
                    taskId = state.value.taskId,
                    sapId = sapId,
                    status = TaskState.COMPLETED.state
                )
            }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    // The snackbar text is loaded only after the status call succeeds.
                    val textStatus = getString(
                        Res.string.features_baker_photo_task__snackbar_text_complete
                    )
                    // Only taskInfoState changes. taskState and the footer keep their old values
                    // because the screen is being left.
                    updateState {
                        it.copy(
                            fullScreenLoader = false,
                            taskInfoState = it.taskInfoState?.run {
                                copy(
                                    taskState = TaskState.COMPLETED,
                                )
                            }
                        )
                    }
                    // The child is updated before the back route, so it shows COMPLETED before the
                    // screen closes.
                    updateTaskStatus()
                    route(Route.OnBack)
                    // Called after the back route so the parent can show the snackbar on the
                    // screen it returns to.
                    onTaskWasFinished.invoke(textStatus)
                }
                .onFailure { ex ->
                    updateState { it.copy(fullScreenLoader = false) }
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * Opens the reject sheet with the REJECT_BEFORE_START type. Its result comes back as
     * ChangeStatusTaskToReject.
     */
    private fun handleRejectTaskAfterStart() {
        route(Route.OpenBottomSheetRejectTask(BakeryBottomSheetsTypeReject.REJECT_BEFORE_START))
    }

    /**
     * Same sheet, REJECT_IN_PROCESS type.
     */
    private fun handleRejectTaskInProcess() {
        route(Route.OpenBottomSheetRejectTask(BakeryBottomSheetsTypeReject.REJECT_IN_PROCESS))
    }

    /**
     * Opens the confirmation sheet for sending to check. Confirming leads to SendPhotoToOnCheck.
     */
    private fun handleApproveSendTaskToCheck() {
        route(Route.OpenBottomSheetApproveAction(BakeryBottomSheetsTypeApprove.APPROVE_TO_CHECK))
    }

    /**
     * Opens the confirmation sheet for finishing. Confirming leads to CompletedTask.
     */
    private fun handleApproveSendTaskToFinish() {
        route(Route.OpenBottomSheetApproveAction(BakeryBottomSheetsTypeApprove.APPROVE_TO_FINISH))
    }

    /**
     * Reached only after the photo upload succeeds. It moves the task to REVIEW.
     */
    private fun handleChangeStatusTaskToCheck() {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                changeStatusBakerTaskUseCase(
                    taskId = state.value.taskId,
                    sapId = sapId,
                    status = TaskState.REVIEW.state
                )
            }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    // The State matches a REVIEW load: IN_REVIEW with the inactive check footer.
                    updateState {
                        it.copy(
                            fullScreenLoader = false,
                            taskState = UiBakeryPhotoTaskState.IN_REVIEW,
                            footerState = UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK,
                            taskInfoState = it.taskInfoState?.run {
                                copy(
                                    taskState = TaskState.REVIEW,
                                )
                            }
                        )
                    }
                    updateTaskStatus()
                    // Closes the open sheet and leaves the screen in a single route.
                    route(Route.CloseBottomSheetAndBack)
                }
                .onFailure { ex ->
                    updateState { it.copy(fullScreenLoader = false) }
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * The reason and the optional comment are sent with the CANCELED status.
     */
    private fun handleChangeStatusTaskToReject(reason: String, comment: String?) {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            // The text is loaded before the status call, so the lookup happens even when the call
            // fails.
            val textStatus = getString(
                Res.string.features_baker_photo_task__snackbar_text_reject
            )
            runCatching {
                changeStatusBakerTaskUseCase(
                    taskId = state.value.taskId,
                    sapId = sapId,
                    status = TaskState.CANCELED.state,
                    rejectReason = reason,
                    commentReject = comment
                )
            }
                .onFailure {
                    // On failure the screen stays open and the sheet is not closed by this code.
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    updateState {
                        it.copy(
                            fullScreenLoader = false,
                            taskInfoState = it.taskInfoState?.run {
                                copy(
                                    taskState = TaskState.CANCELED,
                                )
                            }
                        )
                    }
                    // The child shows CANCELED before the back route, and then the parent receives
                    // the reject text.
                    updateTaskStatus()
                    route(Route.OnBack)
                    onTaskWasRejected.invoke(textStatus)
                }
                .onFailure {
                    updateState { screen -> screen.copy(fullScreenLoader = false) }
                    showErrorDialog(it)
                }
        }
    }

    /**
     * Downloads the PDF and opens the viewer with the result.
     */
    private fun handleOpenPdfFile(name: String, url: String) {
        updateState { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                // A null result from the download becomes an empty string, and the viewer still
                // opens with it.
                downloadPdfUseCase.invoke(url) ?: ""
            }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    updateState { it.copy(fullScreenLoader = false) }
                    // name is the title shown in the viewer. it is the value returned by the
                    // download.
                    route(BakeryPhotoTaskComponent.Route.PdfViewerScreen(name, it))
                }
                .onFailure { ex ->
                    updateState { it.copy(fullScreenLoader = false) }
                    showErrorDialog(ex)
                }
        }
    }

    /**
     * Opens the viewer directly, with no loader and no download.
     */
    private fun handleOpenPhoto(url: String) {
        route(BakeryPhotoTaskComponent.Route.PhotoViewerScreen(url = url))
    }

    /**
     * The reassign sheet opens only for users who hold at least one of the two permission codes.
     * Otherwise the click does nothing.
     */
    private fun handleExecutorClick() {
        launch {
            val reassignDepartmentManagerPermission = hasPermissionUseCase("AURA_DEPARTMENT_MANAGER")
            val reassignDeputyDepartmentManagerPermission = hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
            // Both checks always run. Either permission is enough.
            val reassignPermission = reassignDepartmentManagerPermission || reassignDeputyDepartmentManagerPermission

            if (reassignPermission) {
                // The current assignee id is null when the task has no assignee.
                route(
                    BakeryPhotoTaskComponent.Route.ReassignBottomSheet(
                        sapId = sapId,
                        taskId = state.value.taskId,
                        assignedEmployeeId = state.value.taskInfoState?.personInfo?.id,
                        onResult = { postIntent(BakeryPhotoTaskComponent.Intent.EmployeeReassigned) }
                    ),
                )
            }
        }
    }

    /**
     * Reassignment can change more than the assignee, so the whole task is loaded again.
     */
    private fun handleEmployeeReassigned() {
        loadTaskDetails()
    }

    /**
     * Sends the current taskInfoState to the child through toTaskInfo. Callers must update the
     * State first. Nothing is sent while taskInfoState is null.
     */
    private fun updateTaskStatus() {
        // Inside apply, toTaskInfo is called on taskInfoState, with the task id passed in.
        state.value.taskInfoState?.apply {
            taskInfoComponent.sendIncomingEvent(
                TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(
                    taskInfo = toTaskInfo(
                        id = state.value.taskId
                    )
                )
            )
        }
    }

    /**
     * The lambda shows a dialog with a close button and returns Handled for every error it
     * receives.
     */
    private suspend fun showErrorDialog(th: Throwable) {
        // The first two lambda parameters are ignored. Only errorData is used to show the dialog.
        handleTaskManagerError(th, taskManagerErrorHandler) { _, _, errorData ->
            val closeButton = createCloseButton()
            // Closing by the button and dismissing the dialog both call hideDialog.
            errorData.showErrorDialog(
                buttons = listOf(closeButton),
                onDismissRequest = { hideDialog() }
            )
            TaskManagerErrorResolution.Handled
        }
    }

    /**
     * Suspend because the button text is loaded through the suspending getString.
     */
    private suspend fun createCloseButton() = BaseScreenComponent.DialogConfig.Button(
        text = getString(
            resource = Res.string.features_baker_photo_task__to_close_dialog_button
        ),
        onClick = ::hideDialog,
    )

}
