/*
 * Shows one task and its subtasks on a screen component. It loads the task through a use case and
 * maps the result into the screen State with the pure State reducers at the top of the file. It
 * then handles each user intent by changing state, calling use cases, posting routes, showing
 * snackbars and sending analytics. The init block starts the send-to-PC toggle read and the first
 * load, and neither waits for the other. Most actions that change data end with loadData, which
 * rebuilds state from fresh server data through updateStateWithTaskData and withSubtasksFrom. The
 * isPrinting and isSendingToPc state flags stop overlapping print and send requests, and the
 * file's private fields hold the last loaded status and subtask HTML for analytics and link
 * checks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.CommentBlockTypes
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeSubtaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.LoadIctTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.PrintDocumentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendAttachmentToPcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendToPcFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAnalyticsContext
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_finishing_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_start_failed
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskTargetState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_deletion_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reopen_failed
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_default_printer_not_found
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_print_failed
import kotlinx.coroutines.currentCoroutineContext
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentRef
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_retry_later
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSendToPcOutcome
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_rejection_failed
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctRejectInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskTargetState
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_finished
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_rejected_comment_added
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_document_queued_to_printer
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_rejection_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_rejection_failed_commend_added
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable_description
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_preview_unavailable_short
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_send_error
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_send_success
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_file_upload_failed
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_ok_button
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsAction
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadedTask
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskRef
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarButton
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarType
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_link_unavailable
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_link_unavailable_description
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_uploading_failed
import kotlin.time.Clock
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_change_task_status_failed
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

/**
 * Closes the attachments sheet only if it is open, and sets a flag recording that the viewer hid
 * it. If the sheet was already closed, the state comes back unchanged, so a later resume cannot
 * open a sheet the user never had open.
 */
internal fun State.hiddenForFullScreenViewer(): State =
    if (showAttachedFilesBottomSheet) {
        copy(
            showAttachedFilesBottomSheet = false,
            isAttachedFilesBottomSheetHiddenByViewer = true,
        )
    } else {
        this
    }

/**
 * A null result means a print is already running, and the caller treats that as a duplicate tap to
 * ignore. Otherwise it returns a copy with the flag set. printingFinished must run on every exit
 * of the print job, or further prints stay blocked.
 */
internal fun State.printingStartedOrNull(): State? =
    if (isPrinting) null else copy(isPrinting = true)

/**
 * Clears the guard set by printingStartedOrNull, whether the print succeeded, failed or was
 * cancelled.
 */
internal fun State.printingFinished(): State =
    copy(isPrinting = false)

/**
 * Reverses hiddenForFullScreenViewer. The sheet reopens only when the flag says the viewer closed
 * it, and the flag is cleared so a second resume changes nothing.
 */
internal fun State.restoredAfterFullScreenViewer(): State =
    if (isAttachedFilesBottomSheetHiddenByViewer) {
        copy(
            showAttachedFilesBottomSheet = true,
            isAttachedFilesBottomSheetHiddenByViewer = false,
        )
    } else {
        this
    }

/**
 * Returns the receiver itself when the id is already expanded, so no new copy is built for a
 * repeated expand.
 */
internal fun State.withSubtaskExpanded(subtaskId: String): State =
    if (subtaskId in expandedSubtaskIds) {
        this
    } else {
        copy(expandedSubtaskIds = expandedSubtaskIds + subtaskId)
    }

/**
 * Mirror of withSubtaskExpanded: collapsing an id that is not expanded returns the receiver
 * unchanged.
 */
internal fun State.withSubtaskCollapsed(subtaskId: String): State =
    if (subtaskId !in expandedSubtaskIds) {
        this
    } else {
        copy(expandedSubtaskIds = expandedSubtaskIds - subtaskId)
    }

/**
 * Rebuilds every subtask model from loaded data, in server order, then removes expanded ids that
 * no longer match a subtask. isTaskFinished turns off photo attaching for all subtasks, whatever
 * their own status.
 */
internal fun State.withSubtasksFrom(
    subtasks: List<IctTaskData.SubtaskData>,
    isTaskFinished: Boolean,
): State {
    val subtaskModels = subtasks.mapIndexed { index, subtask ->
        val subtaskStatus = subtask.state?.let { mapSubtaskStatus(it.code) } ?: SubtaskStatus.PENDING
        val isCannotCompleteCommentShown =
            subtaskStatus == SubtaskStatus.CANNOT_COMPLETE

        // Photos can be attached only while the task is open and the subtask is PENDING or
        // IN_PROGRESS. For example, a COMPLETED subtask with required photos still gets a null
        // config, which later reports as no photo requirement in analytics.
        val canAttachPhoto =
            !isTaskFinished &&
                (subtaskStatus == SubtaskStatus.PENDING ||
                    subtaskStatus == SubtaskStatus.IN_PROGRESS)

        SubtaskModel(
            id = subtask.id,
            number = index + 1,
            title = subtask.title,
            description = parseMarkup(subtask.description),
            status = subtaskStatus,
            photoHints = subtask.hints.map {
                PhotoHint(
                    id = it.url,
                    imageUrl = it.url,
                )
            },
            photoAttachmentConfig = if (canAttachPhoto) {
                PhotoAttachmentConfig(
                    maxCount = subtask.requiredPhotosCount,
                    currentCount = subtask.currentPhotosCount,
                )
            } else {
                null
            },
            comment = subtask.comment?.text?.takeIf { it.isNotBlank() }
                ?.let { text ->
                    val subtaskStateCode = subtask.state?.code?.lowercase().orEmpty()
                    CommentUiModel(
                        text = text,
                        types = when {
                            // Excuse needs both a raw code of failed or cannot_complete and the
                            // mapped CANNOT_COMPLETE status. A subtask with code "impossible" also
                            // maps to CANNOT_COMPLETE, but its comment gets the Comment type
                            // because that code is not in the list.
                            subtaskStateCode in listOf("failed", "cannot_complete") &&
                                isCannotCompleteCommentShown -> CommentBlockTypes.Excuse
                            subtaskStateCode == "expired" && !isTaskFinished -> CommentBlockTypes.Comment
                            else -> CommentBlockTypes.Comment
                        },
                        timeStamp = LocalDateTimeFormat.dd_MMM_hh_mm.format(subtask.comment!!.createdAt),
                    )
                },
            attachedPhotos = subtask.photos.map {
                AttachedPhoto(
                    id = it.id,
                    imageUrl = it.url,
                    fileName = it.name,
                    fileSizeKb = it.format.length.toLong(),
                )
            },
        )
    }
    // Pruning runs after the subtask list is replaced, so the expanded set only keeps ids present
    // in the new load.
    return copy(subtasks = subtaskModels).withExpandedSubtasksPrunedTo(subtaskModels.map { it.id })
}

/**
 * Keeps only expanded ids that are still in subtaskIds. If nothing is removed, the receiver is
 * returned unchanged. For example, expanded {a, b} with ids [a, c] gives {a}, and expanded {a}
 * with ids [a, c] returns the same state.
 */
internal fun State.withExpandedSubtasksPrunedTo(subtaskIds: Collection<String>): State {
    val prunedIds = expandedSubtaskIds.intersect(subtaskIds)
    return if (prunedIds.size == expandedSubtaskIds.size) {
        this
    } else {
        copy(expandedSubtaskIds = prunedIds)
    }
}

/**
 * The match ignores case, and several server codes map to one status: "DONE" and "completed" both
 * give COMPLETED. Any code not listed, including an empty one, falls back to PENDING.
 */
private fun mapSubtaskStatus(code: String): SubtaskStatus =
    when (code.lowercase()) {
        "started", "progress", "in_progress" -> SubtaskStatus.IN_PROGRESS
        "done", "completed" -> SubtaskStatus.COMPLETED
        "impossible", "failed", "cannot_complete" -> SubtaskStatus.CANNOT_COMPLETE
        "expired", "overdue" -> SubtaskStatus.EXPIRED
        "pending", "new" -> SubtaskStatus.PENDING
        else -> SubtaskStatus.PENDING
    }

/**
 * Screen component for the single task identified by taskId. The base screen component receives a
 * default State and the handleRoute callback, and route() calls in this class go through it.
 */
class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    handleRoute: (IctTaskComponent.Route) -> Unit
) : IctTaskComponent, DefaultBaseScreenComponent<
        IctTaskComponent.Intent,
        IctTaskComponent.State,
        IctTaskComponent.Effect,
        IctTaskComponent.Route>(
    componentContext,
    IctTaskComponent.State(),
    handleRoute
) {
    /**
     * Every use case and service below comes from Koin through inject(), so each is resolved
     * lazily on first access.
     */
    private val loadIctTaskUseCase: LoadIctTaskUseCase by inject()

    private val downloadPdfUseCase: DownloadPdfUseCase by inject()

    private val changeSubtaskStateUseCase: ChangeSubtaskStateUseCase by inject()

    private val uploadTaskAttachmentUseCase: UploadTaskAttachmentUseCase by inject()

    private val deleteTaskAttachmentUseCase: DeleteTaskAttachmentUseCase by inject()

    private val uploadSubtaskAttachmentUseCase: UploadSubtaskAttachmentUseCase by inject()

    private val deleteSubtaskAttachmentUseCase: DeleteSubtaskAttachmentUseCase by inject()

    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    private val storeInfoStorage: StoreInfoStorage by inject()

    private val taskReassignUseCase: TaskReassignUseCase by inject()

    private val changeTaskStateUseCase: ChangeTaskStateUseCase by inject()

    /**
     * Lowercased state code of the last successful load. It is null until the first load finishes,
     * and the analytics context provider reads it for every event.
     */
    private var loadedTaskStatus: String? = null

    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()

    private val getDefaultSystemPrinterUseCase: GetDefaultSystemPrinterUseCase by inject()

    private val printDocumentUseCase: PrintDocumentUseCase by inject()

    private val sendAttachmentToPcUseCase: SendAttachmentToPcUseCase by inject()

    private val sendToPcFeatureToggleUseCase: SendToPcFeatureToggleUseCase by inject()

    private val ictFileRepository: IctFileRepository by inject()

    private val whitelistUrlValidator: WhitelistUrlValidator by inject()

    private val log: Logger = Logger.withTag("IctTaskComponent")

    // Analytics reads the current task context lazily on every event
    private val analytics: IctTaskAnalytics by inject {
        // Until the first load finishes, events carry a null status and State's default
        // isTaskFinished, because the provider reads the live state.
        parametersOf(
            IctAnalyticsContextProvider {
                IctAnalyticsContext(taskId, loadedTaskStatus, state.value.isTaskFinished)
            }
        )
    }

    private var taskDescriptionHtml: String = ""

    /**
     * Raw description HTML of each subtask, replaced on every successful load. isSubtaskLink
     * searches it to decide whether a clicked link came from a subtask.
     */
    private var subtaskDescriptionsHtml: List<String> = emptyList()

    /**
     * The resume listener is registered before any data exists. That does no harm, because
     * restoredAfterFullScreenViewer does nothing while its flag is unset.
     */
    init {
        setupLifecycleAnalyticEvents { analytics }
        // Coming back from a full-screen viewer shows the attachments sheet again if the viewer hid it.
        lifecycle.doOnResume { updateState { it.restoredAfterFullScreenViewer() } }
        // [SEND_TO_PC]
        launch { loadSendToPcFeatureToggle() }
        // [/SEND_TO_PC]
        launch { loadData(IctLoadTrigger.INITIAL) }
    }

    /**
     * Drives every load and reload, with trigger naming the cause for analytics. Mapping into
     * state runs inside the try, so a failure while building state, such as the reassign
     * permission check, counts as a load failure. A failure leaves the screen in the error state
     * with a retry action.
     */
    private suspend fun loadData(trigger: IctLoadTrigger) {
        log.d { "Starting to load ICT task with taskId: $taskId" }
        // Clearing retryAction here means a retry tap while the load runs does nothing, because
        // handleOnRetryClick returns when the action is null.
        updateStateBy { it.copy(isLoading = true, isError = false, errorMessage = null, retryAction = null) }
        val loadStart = analytics.requestStarted()

        val result = try {
            log.d { "Calling loadIctTaskUseCase with taskId: $taskId" }
            val taskData = loadIctTaskUseCase(taskId)
            log.d { "Task data loaded successfully: taskId=${taskData.id}, title=${taskData.title}" }
            log.d { "Task has ${taskData.subtasks.size} subtasks" }
            updateStateWithTaskData(taskData)
            // The snapshot is taken after updateStateWithTaskData, so the counts it reads from
            // state already reflect this load.
            analytics.taskLoaded(
                requestMs = loadStart.elapsedMs(),
                trigger = trigger,
                task = loadedTaskSnapshot(taskData),
            )
            log.d { "State updated successfully" }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // скасування пробрасується далі лише якщо корутина справді неактивна
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result.onFailure { error ->
            log.e(error) { "Error loading ICT task: ${error.message}" }
            log.e(error) { "Error stack trace: ${error.stackTraceToString()}" }
            // A CancellationException reaches this point only when it was thrown while the
            // coroutine was still active. It skips failure analytics but still puts the screen
            // into the error state.
            if (error !is CancellationException) {
                analytics.taskLoadFailed(
                    requestMs = loadStart.elapsedMs(),
                    trigger = trigger,
                    errorType = error.analyticsErrorType(),
                )
            }
            updateStateBy {
                it.copy(
                    isLoading = false,
                    isError = true,
                    errorMessage = error.message ?: "Ошибка загрузки задачи",
                    retryAction = {
                        launch { loadData(IctLoadTrigger.RETRY) }
                    },
                )
            }
        }
    }

    /**
     * Any failure, except a real cancellation, logs the error and counts as disabled. State is
     * written once, with either the toggle value or false.
     */
    private suspend fun loadSendToPcFeatureToggle() {
        val enabled = try {
            Result.success(sendToPcFeatureToggleUseCase())
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }.getOrElse { error ->
            log.e("Failed to read the send-to-PC feature toggle, the button stays hidden", error)
            false
        }
        updateState { it.copy(isSendToPcEnabled = enabled) }
    }

    /**
     * Each intent is mapped to one handler. Handlers that call suspending use cases start their
     * own coroutine, so this method never suspends.
     */
    override fun handleIntent(intent: IctTaskComponent.Intent) {
        when (intent) {
            is IctTaskComponent.Intent.OnBackClicked -> handleOnBackClicked(intent.source)
            IctTaskComponent.Intent.OnRetryClick -> handleOnRetryClick()
            IctTaskComponent.Intent.OnInstructionClicked -> handleOnInstructionClicked()
            is IctTaskComponent.Intent.OnSubtaskToggleClick -> handleOnSubtaskToggleClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnSubtaskPhotoAttachClick -> handleOnSubtaskPhotoAttachClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnStartSubtaskClick -> handleOnStartSubtaskClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnCompleteSubtaskClick -> handleOnCompleteSubtaskClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnCannotCompleteSubtaskClick -> handleOnCannotCompleteSubtaskClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnCommentChange -> handleOnCommentChange(intent.subtaskId, intent.comment)
            is IctTaskComponent.Intent.OnPhotoHintClick -> handleOnPhotoHintClick(intent.imageUrl, intent.subtaskId)
            is IctTaskComponent.Intent.OnAttachedPhotoClick -> handleOnAttachedPhotoClick(intent.imageUrl, intent.subtaskId)
            is IctTaskComponent.Intent.OnImageClick -> handleOnTaskDescriptionImageClick(intent.index)
            is IctTaskComponent.Intent.OnSubtaskDescriptionImageClick -> handleOnSubtaskDescriptionImageClick(intent.imageUrl, intent.index)
            is IctTaskComponent.Intent.OnDescriptionLinkClick -> handleOnDescriptionLinkClick(intent.url)
            is IctTaskComponent.Intent.OnTaskAttachedPhotoClick -> handleOnTaskAttachedPhotoClick(intent.imageUrl)
            is IctTaskComponent.Intent.OnTaskPhotoHintClick -> handleOnTaskPhotoHintClick(intent.imageUrl)
            is IctTaskComponent.Intent.OnTaskPhotoAttachClick -> handleOnTaskPhotoAttachClick()
            is IctTaskComponent.Intent.OnTaskPhotoResult -> handleOnTaskPhotoResult(
                intent.photoUrl,
                intent.subtaskId,
                intent.fileData,
                intent.fileName,
                intent.mimeType
            )
            IctTaskComponent.Intent.OnCompleteTaskClick -> handleOnCompleteTaskClick()
            IctTaskComponent.Intent.OnRejectTaskClick -> handleOnRejectTaskClick()
            is IctTaskComponent.Intent.OnRejectTaskConfirm -> handleOnRejectTaskConfirm(intent.reason)
            IctTaskComponent.Intent.OnStartTaskClick -> handleOnStartTaskClick()
            is IctTaskComponent.Intent.OnDocumentButtonClick -> handleOnDocumentButtonClick()
            is IctTaskComponent.Intent.OnExecutorClick -> handleExecutorClick(intent.executorId)
            IctTaskComponent.Intent.OnEmployeeReassigned -> handleEmployeeReassigned()
            IctTaskComponent.Intent.OnDebugClearDatabaseClick -> Unit
            is IctTaskComponent.Intent.OnDeleteAttachedPhotoClick -> handleOnDeleteAttachedPhotoClick(intent.subtaskId, intent.photoId)
            is IctTaskComponent.Intent.OnDeleteCommentClick -> handleOnDeleteCommentClick(intent.subtaskId)
            is IctTaskComponent.Intent.OnDeleteTaskAttachment -> handleOnDeleteTaskAttachment(intent.fileId)
            is IctTaskComponent.Intent.OnDeleteSubtaskAttachment -> handleOnDeleteSubtaskAttachment(intent.subtaskId, intent.fileId)
            is IctTaskComponent.Intent.OnOpenPdfFile -> handleOnOpenPdfFile(intent.fileName, intent.fileUrl)
            is IctTaskComponent.Intent.OnPrintAttachmentClick -> handleOnPrintAttachmentClick(intent.screenData)
            is IctTaskComponent.Intent.OnSendToPcClick -> handleOnSendToPcClick(intent.attachmentId)
            IctTaskComponent.Intent.OnAttachmentPreviewUnavailable -> handleOnAttachmentPreviewUnavailable()
            is IctTaskComponent.Intent.OnAttachmentSelected -> handleOnAttachmentSelected(intent.index)
            IctTaskComponent.Intent.HideAttachedFilesBottomSheet -> handleOnAttachedFilesBottomSheetDismiss()
            IctTaskComponent.Intent.ShowTaskRejectBottomSheet -> handleOnShowTaskRejectBottomSheet()
            is IctTaskComponent.Intent.HideTaskRejectBottomSheet -> handleOnTaskRejectBottomSheetDismissed(intent.source)
            is IctTaskComponent.Intent.SelectRejectReason -> handleOnSelectRejectReason(intent.reason)
            is IctTaskComponent.Intent.RejectReasonCommentChange -> handleOnRejectReasonCommentChange(intent.comment)
            // Confirmation from the reason sheet, which builds the reason text from the selected
            // reason. OnRejectTaskConfirm above instead passes the given text straight to
            // handleTaskStateChange.
            IctTaskComponent.Intent.ConfirmTaskReject -> handleOnConfirmTaskReject()
            is IctTaskComponent.Intent.ShowSubtaskRejectBottomSheet -> handleOnShowSubtaskRejectBottomSheet(intent.subtaskId)
            is IctTaskComponent.Intent.HideSubtaskRejectBottomSheet -> handleOnSubtaskRejectBottomSheetDismissed(intent.source)
            is IctTaskComponent.Intent.SelectSubtaskRejectReason -> handleOnSelectSubtaskRejectReason(intent.reason)
            is IctTaskComponent.Intent.SubtaskRejectReasonCommentChange -> handleOnSubtaskRejectReasonCommentChange(intent.comment)
            IctTaskComponent.Intent.ConfirmSubtaskReject -> handleOnConfirmSubtaskReject()
            is IctTaskComponent.Intent.HidePosmBottomSheet -> handleOnPosmBottomSheetDismissed(intent.source)
        }
    }

    /**
     * The back click and the BACK close reason are both recorded before the route, so the
     * analytics context still holds this task.
     */
    private fun handleOnBackClicked(source: IctBackSource) {
        analytics.backClicked(source)
        analytics.screenLeftBy(IctCloseReason.BACK)
        route(IctTaskComponent.Route.Back)
    }

    private fun handleInitialize() {
        updateState { it.copy() }
    }

    /**
     * The click is recorded even when there is nothing to retry. The handler returns without
     * action when no retry action exists, for example while a load is running.
     */
    private fun handleOnRetryClick() {
        analytics.retryClicked()
        val action = state.value.retryAction ?: return
        launch {
            action()
        }
    }

    /**
     * hasInstruction is false for both a missing and a blank instruction. The POSM sheet opens
     * either way.
     */
    private fun handleOnInstructionClicked() {
        analytics.instructionClicked(hasInstruction = !state.value.instruction.isNullOrBlank())
        analytics.instructionSheetOpened()
        updateState { it.copy(showPosmBottomSheet = true) }
    }

    /**
     * The direction is read from state before the update, for analytics. An unknown subtask
     * reports PENDING with no photo requirement. A subtask whose photo config is null, for example
     * one that is finished or completed, also reports no requirement.
     */
    private fun handleOnSubtaskToggleClick(subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        val isExpanding = subtaskId !in state.value.expandedSubtaskIds
        analytics.subtaskToggled(
            subtask = subtaskRef(subtaskId),
            isExpanded = isExpanding,
            status = subtask?.status ?: SubtaskStatus.PENDING,
            hasPhotoRequirement = (subtask?.photoAttachmentConfig?.maxCount ?: 0) > 0
        )
        // The toggle reads the reducer's own state, not the earlier snapshot, so the analytics
        // direction and the applied change could differ only if state changed between them.
        updateState { state ->
            if (subtaskId in state.expandedSubtaskIds) {
                state.withSubtaskCollapsed(subtaskId)
            } else {
                state.withSubtaskExpanded(subtaskId)
            }
        }
    }

    /**
     * Sets the subtask to "progress" with an empty reason and sends no analytics. The reload uses
     * the SUBTASK_COMPLETE trigger and runs inside the try. loadData handles its own failures, so
     * the snackbar reports only a failed state change.
     */
    private fun handleOnStartSubtaskClick(subtaskId: String) {
        launch {
            try {
                changeSubtaskStateUseCase(
                    taskId = taskId,
                    subtaskId = subtaskId,
                    state = "progress",
                    stateReason = ""
                )
                loadData(IctLoadTrigger.SUBTASK_COMPLETE)
            } catch (e: Exception) {
                log.e(e) { "Error starting subtask: ${e.message}" }
                if (e is CancellationException) throw e
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_task_start_failed)
                    ),
                    snackbarDuration = SnackbarDuration.Short
                )
            }
        }
    }

    /**
     * Photo counts come from the model's config and are 0 when the config is null. On failure,
     * return@launch skips the reload, so the screen keeps its current data. The delete handlers
     * below reload in every case instead.
     */
    private fun handleOnCompleteSubtaskClick(subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        analytics.subtaskCompleteClicked(
            subtask = subtaskRef(subtaskId),
            photosAttached = subtask?.photoAttachmentConfig?.currentCount ?: 0,
            photosRequired = subtask?.photoAttachmentConfig?.maxCount ?: 0
        )
        launch {
            val request = analytics.requestStarted()
            try {
                changeSubtaskStateUseCase(
                    taskId = taskId,
                    subtaskId = subtaskId,
                    state = "completed",
                    stateReason = ""
                )
                analytics.subtaskStateChanged(
                    requestMs = request.elapsedMs(),
                    subtaskId = subtaskId,
                    targetState = IctSubtaskTargetState.COMPLETED,
                    reject = null
                )
            } catch (e: Exception) {
                log.e(e) { "Error completing subtask: ${e.message}" }
                if (e is CancellationException) throw e
                if (e !is CancellationException) {
                    analytics.subtaskStateChangeFailed(
                        requestMs = request.elapsedMs(),
                        subtaskId = subtaskId,
                        targetState = IctSubtaskTargetState.COMPLETED,
                        reject = null,
                        errorType = e.analyticsErrorType()
                    )
                    analytics.errorShown(reason = IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_task_finishing_failed)
                    ),
                    snackbarDuration = SnackbarDuration.Short
                )
                return@launch
            }
            loadData(IctLoadTrigger.SUBTASK_COMPLETE)
        }
    }

    /**
     * Opens the subtask reject sheet with a fresh reason list and no selection or comment. It
     * sends no request. The subtask's state changes only after ConfirmSubtaskReject.
     */
    private fun handleOnCannotCompleteSubtaskClick(subtaskId: String) {
        val subtask = subtaskRef(subtaskId)
        analytics.subtaskCannotCompleteClicked(subtask = subtask)
        analytics.subtaskRejectSheetOpened(subtask = subtask)
        updateState {
            it.copy(
                // Открываем модалку причин отказа
                showSubtaskRejectBottomSheet = true,
                currentRejectingSubtaskId = subtaskId,
                subtaskRejectReasons = getTaskRejectReasons(),
                selectedSubtaskRejectReason = null,
                subtaskRejectReasonComment = ""
            )
        }
    }

    private fun handleOnCommentChange(subtaskId: String, comment: String) {
        updateSubtask(subtaskId) { current -> current.copy() }
    }

    /**
     * Analytics gets the hint's position within its own subtask, or null if it is not found. The
     * gallery gets every subtask's hints flattened, with the first matching URL's position. For
     * example, hints A:[a1, a2] and B:[b1] with a tap on b1 open [a1, a2, b1] at index 2.
     */
    private fun handleOnPhotoHintClick(imageUrl: String, subtaskId: String) {
        val subtask = subtaskOf(subtaskId)
        val hints = subtask?.photoHints ?: emptyList()
        analytics.subtaskPhotoHintClicked(
            subtask = subtaskRef(subtaskId),
            hintIndex = hints.indexOfFirst { it.imageUrl == imageUrl }.takeIf { it >= 0 },
            hintsCount = hints.size
        )
        val currentState = state.value
        val allHintImages = currentState.subtasks.flatMap { st -> st.photoHints.map { it.imageUrl } }
        val index = allHintImages.indexOf(imageUrl)
        if (index >= 0) {
            route(Route.GalleryScreen(allHintImages, index))
        }
    }

    /**
     * Same scheme as photo hints. Analytics uses the position inside the tapped subtask, while the
     * gallery opens all subtasks' attached photos at the first position of the URL. A URL that is
     * not found opens nothing.
     */
    private fun handleOnAttachedPhotoClick(imageUrl: String, subtaskId: String) {
        val model = subtaskOf(subtaskId)
        val subtaskPhotos = model?.attachedPhotos.orEmpty()
        analytics.subtaskAttachedPhotoClicked(
            subtask = subtaskRef(subtaskId),
            photoIndex = subtaskPhotos.indexOfFirst { it.imageUrl == imageUrl }.takeIf { it >= 0 },
            photosCount = subtaskPhotos.size,
        )
        // Gallery shows all images across all subtasks.
        val state = state.value
        val allAttachedPhotos = state.subtasks.flatMap { it.attachedPhotos.map { photo -> photo.imageUrl } }
        val photoIndex = allAttachedPhotos.indexOf(imageUrl)
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allAttachedPhotos, photoIndex))
        }
    }

    /**
     * Only task-level photos go into this gallery, not subtask photos. The same position is used
     * for both analytics and navigation.
     */
    private fun handleOnTaskAttachedPhotoClick(imageUrl: String) {
        val state = state.value
        val allTaskPhotos = state.taskAttachedPhotos.map { it.imageUrl }
        val photoIndex = allTaskPhotos.indexOf(imageUrl)
        analytics.taskAttachedPhotoClicked(
            photoIndex = photoIndex.takeIf { it >= 0 },
            photosCount = allTaskPhotos.size,
        )
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allTaskPhotos, photoIndex))
        }
    }

    /**
     * Works like handleOnTaskAttachedPhotoClick, but over the task-level photo hints.
     */
    private fun handleOnTaskPhotoHintClick(imageUrl: String) {
        val state = state.value
        val allPhotoHints = state.photoHints.map { it.imageUrl }
        val photoIndex = allPhotoHints.indexOf(imageUrl)
        analytics.taskPhotoHintClicked(
            hintIndex = photoIndex.takeIf { it >= 0 },
            hintsCount = allPhotoHints.size,
        )
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allPhotoHints, photoIndex))
        }
    }

    private fun handleOnTaskDescriptionImageClick(index: Int) {
        val allImageUrls = state.value.taskDescriptionImageUrls
        // A tap whose index no longer matches the loaded list is dropped for the gallery but
        // still tracked; the index is only sent back when it is valid.
        analytics.descriptionImageClicked(imageIndex = index.takeIf { it in allImageUrls.indices })
        if (index in allImageUrls.indices) {
            route(IctTaskComponent.Route.GalleryScreen(allImageUrls, index))
        }
    }

    /**
     * The owner is the first subtask whose description images contain the URL. Analytics receives
     * the index only when it is valid for that owner. The gallery uses the URL's position in all
     * subtasks' images. When the URL is absent, the raw index is tried against the flattened list
     * and opens only if it is in range. For example, A:[x] and B:[y, z] with a tap on z open at 2.
     */
    private fun handleOnSubtaskDescriptionImageClick(imageUrl: String, index: Int) {
        val state = state.value
        val owner = state.subtasks.find { imageUrl in it.descriptionImageUrls }
        analytics.subtaskDescriptionImageClicked(
            subtask = owner?.let { subtaskRef(it.id) },
            imageIndex = index.takeIf { owner != null && index in owner.descriptionImageUrls.indices },
        )
        val allImageUrls = state.subtasks.flatMap { it.descriptionImageUrls }
        val globalIndex = allImageUrls.indexOf(imageUrl)
            .takeIf { it >= 0 }
            ?: index
        if (globalIndex in allImageUrls.indices) {
            route(IctTaskComponent.Route.GalleryScreen(allImageUrls, globalIndex))
        }
    }

    /**
     * isLoading is set before the request. It is cleared by the reload in finally, because
     * loadData clears it on both success and failure. The reload runs whether or not the deletion
     * succeeded.
     */
    private fun handleOnDeleteAttachedPhotoClick(subtaskId: String, photoId: String) {
        val model = subtaskOf(subtaskId)
        val photos = model?.attachedPhotos.orEmpty()
        analytics.subtaskDeletePhotoClicked(
            subtask = subtaskRef(subtaskId),
            photoIndex = photos.indexOfFirst { it.id == photoId }.takeIf { it >= 0 },
            photosCount = photos.size,
        )
        launch {
            val deleteStarted = analytics.requestStarted()
            try {
                updateState { it.copy(isLoading = true) }
                deleteSubtaskAttachmentUseCase(taskId, subtaskId, photoId)
                analytics.photoDeleted(
                    requestMs = deleteStarted.elapsedMs(),
                    subtaskId = subtaskId,
                )
            } catch (e: Exception) {
                log.e(e) { "Failed to delete subtask attached photo" }
                if (e !is CancellationException) {
                    analytics.photoDeleteFailed(
                        requestMs = deleteStarted.elapsedMs(),
                        subtaskId = subtaskId,
                        errorType = e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_image_deletion_failed)
                    ),
                    snackbarDuration = SnackbarDuration.Short
                )
            } finally {
                loadData(trigger = IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }

    /**
     * Deleting a comment is carried out as a move to the "reopened" subtask state with an empty
     * reason. analytics records it as a REOPENED state change. Data is reloaded in every case.
     */
    private fun handleOnDeleteCommentClick(subtaskId: String) {
        analytics.subtaskDeleteCommentClicked(subtaskRef(subtaskId))

        launch {
            val startedAt = analytics.requestStarted()

            try {
                changeSubtaskStateUseCase(
                    taskId,
                    subtaskId,
                    "reopened",
                    "",
                )

                analytics.subtaskStateChanged(
                    startedAt.elapsedMs(),
                    subtaskId,
                    IctSubtaskTargetState.REOPENED,
                    null,
                )
            } catch (e: Exception) {
                log.e(e) { "Error resetting subtask status: ${e.message}" }
                if (e !is CancellationException) {
                    analytics.subtaskStateChangeFailed(
                        startedAt.elapsedMs(),
                        subtaskId,
                        IctSubtaskTargetState.REOPENED,
                        null,
                        e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_subtask_reopen_failed),
                    ),
                    snackbarDuration = SnackbarDuration.Short,
                )
            } finally {
                loadData(IctLoadTrigger.COMMENT_DELETE)
            }
        }
    }

    /**
     * A null subtaskId in the success and failure events marks the deletion as task-level. As with
     * subtask photos, loading is cleared by the reload in finally.
     */
    private fun handleOnDeleteTaskAttachment(fileId: String) {
        val photos = state.value.taskAttachedPhotos
        analytics.taskDeletePhotoClicked(
            photoIndex = photos.indexOfFirst { it.id == fileId }.takeIf { it >= 0 },
            photosCount = photos.size,
        )

        launch {
            val startedAt = analytics.requestStarted()
            try {
                updateState { it.copy(isLoading = true) }
                deleteTaskAttachmentUseCase(taskId, fileId)
                analytics.photoDeleted(startedAt.elapsedMs(), null)
            } catch (e: Exception) {
                log.e(e) { "Failed to delete task attachment" }
                if (e !is CancellationException) {
                    analytics.photoDeleteFailed(
                        startedAt.elapsedMs(),
                        null,
                        e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_image_deletion_failed),
                    ),
                    snackbarDuration = SnackbarDuration.Short,
                )
            } finally {
                loadData(IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }

    /**
     * Same request-and-reload sequence as handleOnDeleteAttachedPhotoClick, but without analytics.
     * Every caught exception shows the deletion snackbar.
     */
    private fun handleOnDeleteSubtaskAttachment(
        subtaskId: String,
        fileId: String,
    ) {
        launch {
            try {
                updateState { it.copy(isLoading = true) }
                deleteSubtaskAttachmentUseCase(taskId, subtaskId, fileId)
            } catch (e: Exception) {
                log.e(e) { "Failed to delete subtask attachment" }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_image_deletion_failed),
                    ),
                    snackbarDuration = SnackbarDuration.Short,
                )
            } finally {
                // The data is reloaded whether or not the deletion succeeded.
                loadData(trigger = IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }

    /**
     * The count comes from state, not from the counter the intent carries. Resetting
     * selectedAttachmentIndex makes the sheet open with nothing selected.
     */
    private fun handleOnDocumentButtonClick() {
        val count = state.value.attachments.size
        analytics.documentsClicked(count)
        analytics.attachmentsSheetOpened(count)
        updateState {
            it.copy(
                showAttachedFilesBottomSheet = true,
                selectedAttachmentIndex = null,
            )
        }
    }

    /**
     * Clearing the selection here matches the reset on open, so no stale selection survives
     * between sheet openings.
     */
    private fun handleOnAttachedFilesBottomSheetDismiss() {
        analytics.attachmentsSheetDismissed()
        updateState {
            it.copy(
                showAttachedFilesBottomSheet = false,
                selectedAttachmentIndex = null,
            )
        }
    }

    /**
     * The index is stored as given. attachmentRef reports type OTHER when it is outside the
     * attachments list.
     */
    private fun handleOnAttachmentSelected(index: Int) {
        analytics.selectAttachmentClicked(attachmentRef(index))
        updateState {
            it.copy(
                selectedAttachmentIndex = index,
            )
        }
    }

    private fun handleOnPosmBottomSheetDismissed(source: IctDismissSource) {
        analytics.instructionSheetDismissed(source)
        updateState { it.copy(showPosmBottomSheet = false) }
    }

    private fun handleOnPrintAttachmentClick(screenData: UiPrintAttachmentScreenParameters) {
        // Block overlapping print jobs for the whole fetch → get-default → print chain.
        // Resolve and mark printing in a single reduce so two synchronous taps
        // cannot both pass the guard.
        var printingStarted = false
        // printingStarted is written inside the reducer and read right after it. Taps rejected by
        // the guard are still sent to analytics, marked as ignored duplicates.
        updateState { current ->
            val started = current.printingStartedOrNull()
            printingStarted = started != null
            started ?: current
        }
        // attachmentId is used as a position in state.attachments to find the attachment type.
        val attachment: IctAttachmentRef = attachmentRef(screenData.attachmentId)
        analytics.printClicked(attachment, ignoredDuplicate = !printingStarted)
        if (!printingStarted) {
            log.d { "Print: request is already in progress, ignoring the click" }
            return
        }
        // Fetches printers, looks up the default system printer, then prints to it. A printer with
        // a null name is printed to with an empty name. If there is no default printer, the
        // no_printer outcome is reported and its own snackbar is shown without throwing. The
        // finally block releases the guard on every exit.
        launch {
            val request = analytics.requestStarted()
            // Exactly one of these verdict paths can fire per request; this
            // flag guarantees at most one success/fail/error event is reported.
            var reported = false
            try {
                val result = try {
                    fetchPrintersUseCase()
                    val systemPrinter = getDefaultSystemPrinterUseCase.getDefaultSystemPrinter()
                    if (systemPrinter != null) {
                        printDocumentUseCase(
                            fileName = screenData.fileName,
                            printerName = systemPrinter.name.orEmpty(),
                            path = screenData.path,
                        )
                        analytics.printSucceeded(request.elapsedMs(), attachment.type)
                        reported = true
                        showPrintSuccessSnackbar()
                    } else {
                        analytics.printFailed(request.elapsedMs(), attachment.type, "no_printer")
                        analytics.errorShown(IctErrorReason.PRINT_FAILED)
                        reported = true
                        showPrintErrorSnackbar(
                            getString(Res.string.ict_default_printer_not_found),
                        )
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Rethrow if the coroutine itself was cancelled.
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(t)
                }
                // Errors thrown after an outcome was already reported, for example by the success
                // snackbar, add no failure event but still show the generic print error snackbar.
                result.onFailure { error ->
                    log.e("Failed to print attachment: ${error.message}", error)
                    if (!reported) {
                        if (error !is CancellationException) {
                            analytics.printFailed(request.elapsedMs(), attachment.type, error.analyticsErrorType())
                            analytics.errorShown(IctErrorReason.PRINT_FAILED)
                        }
                        reported = true
                    }
                    showPrintErrorSnackbar(getString(Res.string.ict_print_failed))
                }
            } finally {
                updateState { it.printingFinished() }
            }
        }
    }

    /**
     * When the toggle is off, the tap is dropped with no analytics. The duplicate check reads
     * isSendingToPc, which is set at the start of the request coroutine and cleared in its
     * finally. attachmentId is a position in state.attachments, and an invalid one shows the
     * retry-later error without sending anything.
     */
    private fun handleOnSendToPcClick(attachmentId: Int) {
        if (!state.value.isSendToPcEnabled) {
            log.d { "Send to PC: the feature is disabled by the toggle, the intent is ignored" }
            return
        }
        val attachmentInfo = attachmentRef(index = attachmentId)
        if (state.value.isSendingToPc) {
            analytics.sendToPcClicked(attachment = attachmentInfo, ignoredDuplicate = true)
            log.d { "Send to PC: request is already in progress, ignoring the click" }
            return
        }
        analytics.sendToPcClicked(attachment = attachmentInfo, ignoredDuplicate = false)
        val attachment = state.value.attachments.getOrNull(index = attachmentId)
        if (attachment == null) {
            log.e { "Send to PC: attachment not found for id=$attachmentId" }
            analytics.errorShown(reason = IctErrorReason.SEND_TO_PC_FAILED)
            launch {
                showSendToPcErrorSnackbar(description = getString(Res.string.ict_attached_files_retry_later))
            }
            return
        }

        launch {
            updateState { it.copy(
                isSendingToPc = true
            )}
            val requestedAtMs = analytics.requestStarted()
            try {
                // Success shows a snackbar. Ignored is recorded and logged but shows nothing to
                // the user. Failure shows the server message, or the retry-later text when there
                // is none. An exception from the use case is not caught here and leaves the
                // coroutine after the flag is cleared.
                when (val result = sendAttachmentToPcUseCase(attachment = attachment)) {
                    is SendAttachmentToPcResult.Success -> {
                        analytics.sendToPcFinished(
                            requestMs = requestedAtMs.elapsedMs(),
                            type = attachmentInfo.type,
                            outcome = IctSendToPcOutcome.SUCCESS,
                        )
                        showSendToPcSuccessSnackbar()
                    }

                    is SendAttachmentToPcResult.Ignored -> {
                        analytics.sendToPcFinished(
                            requestMs = requestedAtMs.elapsedMs(),
                            type = attachmentInfo.type,
                            outcome = IctSendToPcOutcome.IGNORED,
                        )
                        log.e { "Send to PC: backend rejected the request body, nothing is shown to the user" }
                    }

                    is SendAttachmentToPcResult.Failure -> {
                        analytics.sendToPcFinished(
                            requestMs = requestedAtMs.elapsedMs(),
                            type = attachmentInfo.type,
                            outcome = IctSendToPcOutcome.FAILED,
                        )
                        analytics.errorShown(reason = IctErrorReason.SEND_TO_PC_FAILED)
                        log.e { "Failed to send attachment to PC: ${result.message}" }
                        showSendToPcErrorSnackbar(
                            result.message ?: getString(Res.string.ict_attached_files_retry_later)
                        )
                    }
                }
            } finally {
                updateState {
                    it.copy(
                        isSendingToPc = false
                    )
                }
            }
        }
    }

    /**
     * The event always uses a null index and the XLS type, whichever file was tapped. The snackbar
     * runs in a coroutine because it resolves string resources, which suspends.
     */
    private fun handleOnAttachmentPreviewUnavailable() {
        analytics.attachmentClicked(attachment = IctAttachmentRef(null, type = IctAttachmentType.XLS), isPreviewable = false)
        analytics.errorShown(reason = IctErrorReason.PREVIEW_UNAVAILABLE)
        launch {
            showPreviewUnavailableSnackbar()
        }
    }

    /**
     * Each opening resets the reason list, the selection and the comment, so nothing from an
     * earlier opening carries over.
     */
    private fun handleOnShowTaskRejectBottomSheet() {
        analytics.rejectClicked()
        analytics.rejectSheetOpened()
        updateState {
            it.copy(
                showTaskRejectBottomSheet = true,
                rejectReasons = getTaskRejectReasons(),
                selectedRejectReason = null,
                rejectReasonComment = "",
            )
        }
    }

    /**
     * Whether a reason was chosen is read before hiding. Hiding leaves the selection and comment
     * in state until the next opening resets them.
     */
    private fun handleOnTaskRejectBottomSheetDismissed(source: IctDismissSource) {
        analytics.rejectSheetDismissed(
            source = source,
            reasonSelected = state.value.selectedRejectReason != null,
        )
        handleOnHideTaskRejectBottomSheet()
    }

    private fun handleOnHideTaskRejectBottomSheet() {
        updateState {
            it.copy(
                showTaskRejectBottomSheet = false,
            )
        }
    }

    // === Task Reject Dialog Handlers ===

    private fun handleOnSelectRejectReason(reason: TaskRejectReason) {
        analytics.rejectReasonClicked(reason.id, reason.isOther)
        log.d("Selected reject reason: ${reason.id} - ${reason.title}, isOther: ${reason.isOther}")
        // Picking Other again keeps the typed comment. Any other reason empties it, so the comment
        // only lives while Other is selected.
        updateState {
            it.copy(
                selectedRejectReason = reason,
                // Clear comment if switching from "Other" to another reason
                rejectReasonComment = if (reason.isOther) it.rejectReasonComment else ""
            )
        }
        log.d("State updated: selectedRejectReason = ${state.value.selectedRejectReason?.title}")
    }

    private fun handleOnRejectReasonCommentChange(comment: String) {
        updateState { it.copy(rejectReasonComment = comment) }
    }

    private fun handleOnConfirmTaskReject() {
        // Without a selected reason the handler only logs. With one, the task moves to
        // "impossible". On success the screen hides the sheet, shows the snackbar, reloads, waits
        // two seconds and routes back.
        val selectedReason = state.value.selectedRejectReason ?: run {
            log.w("Cannot confirm task reject: no reason selected")
            return
        }

        // Determine final reason text
        val finalReason = if (selectedReason.isOther && state.value.rejectReasonComment.isNotBlank()) {
            "Другое: ${state.value.rejectReasonComment}"
        } else {
            // A blank comment with Other selected sends just the reason title. For example, Other
            // with comment "no key" sends the prefixed text with "no key", while Other with "  "
            // sends the title alone.
            selectedReason.title
        }

        log.d("Confirming task reject with reason: $finalReason")
        analytics.rejectConfirmClicked(
            IctRejectInfo(
                reasonId = selectedReason.id,
                isOther = selectedReason.isOther,
                commentLength = if (selectedReason.isOther) state.value.rejectReasonComment.length else 0,
            )
        )

        launch {
            val started = analytics.requestStarted()
            // Set only after both the use case and its success event have completed, so the catch
            // block can tell a failed request from a later failure.
            var stateChanged = false

            try {
                log.d("Calling changeTaskStateUseCase...")
                val useCase = changeTaskStateUseCase
                useCase(
                    taskId = taskId,
                    state = "impossible",
                    stateReason = finalReason
                )
                analytics.taskStateChanged(
                    requestMs = started.elapsedMs(),
                    targetState = IctTaskTargetState.IMPOSSIBLE,
                    reasonId = selectedReason.id,
                )
                stateChanged = true

                // Task state changed — return to the list.
                analytics.screenLeftBy(IctCloseReason.REJECTED)

                log.d("changeTaskStateUseCase completed successfully")

                // Close bottom sheet
                log.d("Hiding bottom sheet...")
                handleOnHideTaskRejectBottomSheet()

                // Show success message
                log.d("Showing snackbar...")
                showTaskRejectedSnackbar()

                // Reload task details
                log.d("Reloading task data...")
                // The reload runs before the delay, so the refreshed task is on screen during the
                // two-second wait before Route.Back.
                loadData(trigger = IctLoadTrigger.TASK_STATE_CHANGE)

                log.d("Task reject completed")

                // Navigate back to tasks list
                delay(2000.milliseconds)
                route(IctTaskComponent.Route.Back)
            } catch (e: Exception) {
                // Rethrowing cancellation first means a screen torn down during the delay skips
                // error handling and never reaches the route.
                if (e is CancellationException) throw e
                log.e("Error in changeTaskStateUseCase: ${e.message}", e)
                // Only failures before the state change count as a failed change, so an error
                // later in the success path is not reported. A CancellationException is rethrown
                // before any of this.
                if (!stateChanged && e !is CancellationException) {
                    analytics.taskStateChangeFailed(
                        requestMs = started.elapsedMs(),
                        targetState = IctTaskTargetState.IMPOSSIBLE,
                        reasonId = selectedReason.id,
                        errorType = e.analyticsErrorType(),
                    )
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                // An exception before the state change closes the sheet and shows the rejection
                // error. One thrown after the state had already changed is only logged.
                if (stateChanged) return@launch
                handleOnHideTaskRejectBottomSheet()
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_task_rejection_failed)
                    ),
                    snackbarDuration = SnackbarDuration.Short
                )
            }
        }
    }

    // ── Reject reasons ────────────────────────────────────────────────────────

    private fun getTaskRejectReasons(): List<TaskRejectReason> = listOf(
        TaskRejectReason(
            id = "no_facilities",
            title = "Нет указанного оборудования / средств / материалов"
        ),
        TaskRejectReason(
            id = "people_factor",
            title = "Подрядчик / сотрудник: неявка или срыв задачи"
        ),
        TaskRejectReason(
            id = "time_lack",
            title = "Не хватило времени: нет людей, не успел(а)"
        ),
        TaskRejectReason(
            id = "technical_issue",
            title = "Технические проблемы"
        ),
        TaskRejectReason(
            id = "not_my_problem",
            title = "Не относится к моему магазину / нет такого процесса в магазине"
        ),
        TaskRejectReason(
            id = "other",
            title = "Другое",
            isOther = true
        )
    )

    // ── Snackbars ─────────────────────────────────────────────────────────────

    private suspend fun showTaskCompletedSnackbar() {
        // Shown only after a successful move to "completed", before the delayed return to the
        // list.
        val message = getString(Res.string.ict_task_finished)
        showSnackbar(
            snackbarProperties = SnackbarProperties(title = message, type = SnackbarProperties.Type.SUCCESS),
            snackbarDuration = SnackbarDuration.Long
        )
    }

    /**
     * Shown after a successful task rejection. It uses the ERROR style with a long duration.
     */
    private suspend fun showTaskRejectedSnackbar() {
        val message = getString(Res.string.ict_task_rejected_comment_added)
        showSnackbar(
            snackbarProperties = SnackbarProperties(title = message, type = SnackbarProperties.Type.ERROR),
            snackbarDuration = SnackbarDuration.Long
        )
    }

    // ── Подзадачи: bottom-sheets ──────────────────────────────────────────────

    private fun handleOnShowSubtaskRejectBottomSheet(subtaskId: String) {
        // Sets the same fields as handleOnCannotCompleteSubtaskClick, but sends no analytics
        // events.
        updateState {
            it.copy(
                currentRejectingSubtaskId = subtaskId,
                subtaskRejectReasons = getTaskRejectReasons(),
                selectedSubtaskRejectReason = null,
                subtaskRejectReasonComment = "",
                showSubtaskRejectBottomSheet = true
            )
        }
    }

    /**
     * The subtask and selection are read for analytics before hiding clears
     * currentRejectingSubtaskId.
     */
    private fun handleOnSubtaskRejectBottomSheetDismissed(source: IctDismissSource) {
        analytics.subtaskRejectSheetDismissed(
            subtask = state.value.currentRejectingSubtaskId?.let(::subtaskRef),
            source = source,
            reasonSelected = state.value.selectedSubtaskRejectReason != null
        )
        handleOnHideSubtaskRejectBottomSheet()
    }

    /**
     * Only the visibility and target subtask are reset. The selected reason and comment stay until
     * the sheet is opened again.
     */
    private fun handleOnHideSubtaskRejectBottomSheet() {
        updateState {
            it.copy(
                showSubtaskRejectBottomSheet = false,
                currentRejectingSubtaskId = null
            )
        }
    }

    private fun handleOnSelectSubtaskRejectReason(reason: TaskRejectReason) {
        analytics.subtaskRejectReasonClicked(
            subtask = state.value.currentRejectingSubtaskId?.let(::subtaskRef),
            reasonId = reason.id,
            isOther = reason.isOther
        )
        // Unlike the task-level reason selection, the comment is not cleared here. At confirm time
        // it is used only when the selected reason is Other.
        updateState { it.copy(selectedSubtaskRejectReason = reason) }
        log.d { "State updated: selectedSubtaskRejectReason = ${state.value.selectedSubtaskRejectReason?.title}" }
    }

    private fun handleOnSubtaskRejectReasonCommentChange(comment: String) {
        updateState { it.copy(subtaskRejectReasonComment = comment) }
    }

    /**
     * Needs both a selected reason and a target subtask, and only logs when either is missing. The
     * reason text follows the same rule as task rejection. A failure hides the sheet and shows the
     * error snackbar even if it happened after the state change, for example in the success
     * snackbar. In that case no failure event is sent.
     */
    private fun handleOnConfirmSubtaskReject() {
        val reason = state.value.selectedSubtaskRejectReason
        val subtaskId = state.value.currentRejectingSubtaskId

        if (reason != null && subtaskId != null) {
            val finalReason = if (reason.isOther && state.value.subtaskRejectReasonComment.isNotBlank()) {
                "Другое: ${state.value.subtaskRejectReasonComment}"
            } else {
                reason.title
            }

            log.d { "Confirming subtask reject: subtask=$subtaskId, reason=$finalReason" }

            val reject = IctRejectInfo(
                reason.id,
                reason.isOther,
                if (reason.isOther) state.value.subtaskRejectReasonComment.length else 0,
            )
            analytics.subtaskRejectConfirmClicked(subtaskRef(subtaskId), reject)

            launch {
                val request = analytics.requestStarted()
                // Once the state change is reported, later failures are not tracked as a failed change
                var stateChangeTracked = false
                try {
                    log.d { "Calling changeSubtaskStateUseCase..." }
                    changeSubtaskStateUseCase.invoke(
                        taskId,
                        subtaskId,
                        "impossible",
                        finalReason
                    )
                    analytics.subtaskStateChanged(request.elapsedMs(), subtaskId, IctSubtaskTargetState.IMPOSSIBLE, reject)
                    stateChangeTracked = true

                    log.d { "changeSubtaskStateUseCase completed successfully" }

                    // Hide sheet
                    log.d { "Hiding bottom sheet..." }
                    handleOnHideSubtaskRejectBottomSheet()

                    // Show rejected snackbar
                    log.d { "Showing snackbar..." }
                    showSubtaskRejectedSnackbar()

                    // Reload task data
                    log.d { "Reloading task data..." }
                    // The reload runs after the sheet is hidden, so the target subtask id has
                    // already been cleared when fresh data arrives.
                    loadData(IctLoadTrigger.SUBTASK_REJECT)

                    log.d { "Subtask reject completed" }
                } catch (e: Exception) {
                    log.e(e) { "Error in changeSubtaskStateUseCase: ${e.message}" }
                    if (!stateChangeTracked && e !is CancellationException) {
                        analytics.subtaskStateChangeFailed(
                            request.elapsedMs(), subtaskId, IctSubtaskTargetState.IMPOSSIBLE, reject, e.analyticsErrorType(),
                        )
                        analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                    }
                    // Hide sheet even on error
                    handleOnHideSubtaskRejectBottomSheet()
                    // Show error snackbar
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            title = getString(Res.string.ict_subtask_rejection_failed)
                        ),
                        SnackbarDuration.Short
                    )
                }
            }
        } else {
            log.w { "Cannot confirm subtask reject: no reason selected or no subtaskId" }
        }
    }

    /**
     * Shown after a successful subtask rejection, with the ERROR style and a long duration.
     */
    private suspend fun showSubtaskRejectedSnackbar() {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_subtask_rejection_failed_commend_added)
            ),
            SnackbarDuration.Long
        )
    }

    private suspend fun showPrintSuccessSnackbar() {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = getString(Res.string.ict_document_queued_to_printer)
            ),
            SnackbarDuration.Short
        )
    }

    /**
     * Not suspending, because the print job resolves the message text first. A null message gives
     * a snackbar with no title.
     */
    private fun showPrintErrorSnackbar(message: String?) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = message,
            ),
            SnackbarDuration.Short
        )
    }

    private suspend fun showSendToPcSuccessSnackbar() {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = getString(Res.string.ict_attached_files_send_success),
            ),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    /**
     * When send-to-PC is enabled, the long title is shown with a description. Otherwise the short
     * title is shown with no description. Both the OK button and dismissing hide the snackbar.
     */
    private suspend fun showPreviewUnavailableSnackbar() {
        val isSendToPcEnabled = state.value.isSendToPcEnabled
        val title =
            if (isSendToPcEnabled) {
                getString(Res.string.ict_attached_files_preview_unavailable)
            } else {
                getString(Res.string.ict_attached_files_preview_unavailable_short)
            }
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = title,
                description = getString(Res.string.ict_attached_files_preview_unavailable_description)
                    .takeIf { isSendToPcEnabled },
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismiss = ::hideSnackbar,
            ),
            snackbarDuration = SnackbarDuration.Long,
        )
    }

    /**
     * No duration is passed, so the base default applies. The description is a fixed text, not a
     * string resource.
     */
    private suspend fun showFileLoadErrorSnackbar() {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_file_upload_failed),
                description = "Повторите попытку позже",
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismiss = ::hideSnackbar,
            ),
        )
    }

    private fun updateSubtaskStatus(subtaskId: String, update: (SubtaskModel) -> SubtaskModel) {
        updateStateBy {
            state -> state.copy(subtasks = state.subtasks.map { if (it.id == subtaskId) update(it) else it })
        }
    }

    /**
     * description is the server message or the retry-later text, and it is shown under a fixed
     * error title.
     */
    private suspend fun showSendToPcErrorSnackbar(
        description: String?,
    ) {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_attached_files_send_error),
                description = description,
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = ::hideSnackbar,
                    ),
                ),
                onDismiss = ::hideSnackbar,
            ),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    /**
     * A null reason becomes an empty string inside handleTaskStateChange.
     */
    private fun handleOnStartTaskClick() {
        analytics.startClicked()
        handleTaskStateChange(
            state = "progress",
            stateReason = null,
            targetState = IctTaskTargetState.PROGRESS,
        )
    }

    /**
     * completeEnabled in state requires every subtask model to be COMPLETED. It is computed
     * separately from the enabled flag on the finish button.
     */
    private fun handleOnCompleteTaskClick() {
        val subtasks = state.value.subtasks
        analytics.finishClicked(
            completeEnabled = state.value.completeEnabled,
            subtasksCompleted = subtasks.count { it.status == SubtaskStatus.COMPLETED },
            subtasksTotal = subtasks.size,
        )
        handleTaskStateChange(
            state = "completed",
            stateReason = null,
            targetState = IctTaskTargetState.COMPLETED,
        )
    }

    private fun handleOnRejectTaskClick() {
    }

    /**
     * A blank reason is turned into null, and handleTaskStateChange sends it as an empty string.
     */
    private fun handleOnRejectTaskConfirm(reason: String) {
        handleTaskStateChange(
            state = "impossible",
            stateReason = reason.takeIf(String::isNotBlank),
            targetState = IctTaskTargetState.IMPOSSIBLE,
        )
    }

    /**
     * Applies update only to subtasks with a matching id and leaves the rest as they are. An
     * unknown id leaves the list unchanged.
     */
    private fun updateSubtask(subtaskId: String, update: (SubtaskModel) -> SubtaskModel) {
        updateStateBy {
            state -> state.copy(subtasks = state.subtasks.map { if (it.id == subtaskId) update(it) else it })
        }
    }

    private val updateSubtaskState: (
        subtaskId: String,
        transform: (SubtaskModel) -> SubtaskModel,
        state: IctTaskComponent.State,
    ) -> IctTaskComponent.State = { subtaskId, transform, s ->
        val updatedSubtasks = s.subtasks.map {
            if (it.id == subtaskId) transform(it) else it
        }
        s.copy(subtasks = updatedSubtasks)
    }

    // --- snapshot / ref під контексти подій ---

    private fun loadedTaskSnapshot(data: IctTaskData): IctLoadedTask {
        // Must run after updateStateWithTaskData. Subtask counts, image counts, buttons and flags
        // come from state, and photo and attachment counts come from data. Called earlier, the
        // state values would belong to the previous load.
        val state = state.value
        return IctLoadedTask(
            subtasksTotal = state.subtasks.size,
            subtasksCompleted = state.subtasks.count { it.status == SubtaskStatus.COMPLETED },
            subtasksImpossible = state.subtasks.count { it.status == SubtaskStatus.CANNOT_COMPLETE },
            attachmentsCount = data.attachments.size,
            taskPhotosAttached = data.currentPhotosCount,
            taskPhotosRequired = data.requiredPhotosCount,
            taskHintsCount = data.taskHints.size,
            descriptionImagesCount = state.taskDescriptionImageUrls.size,
            hasInstruction = !data.instruction.isNullOrBlank(),
            canReassign = state.taskInfoState.showReassignArrow,
            completeEnabled = state.completeEnabled,
            actionsAvailable = state.buttonsToRender.map { it.type.analyticsAction() },
            isSendToPcEnabled = state.isSendToPcEnabled,
            executionTimeMinutes = data.executionTimeMinutes,
        )
    }

    /**
     * The index is the position in the current subtask list, or null when the id is not found, for
     * example after a reload removed it.
     */
    private fun subtaskRef(subtaskId: String): IctSubtaskRef {
        val index = state.value.subtasks.indexOfFirst { it.id == subtaskId }
        return IctSubtaskRef(id = subtaskId, index = index.takeIf { it >= 0 })
    }

    /**
     * Репортує тільки справжні збої.
     * CancellationException — нормальний шлях скасування корутини.
     */
    private inline fun reportFailure(error: Throwable, report: () -> Unit) {
        if (error is CancellationException) return
        report()
    }

    /**
     * Returns the first model with this id, or null when the id is unknown.
     */
    private fun subtaskOf(subtaskId: String): SubtaskModel? =
        state.value.subtasks.firstOrNull { it.id == subtaskId }

    /**
     * A null index reports type OTHER. An index outside the attachments list keeps the index but
     * also reports OTHER.
     */
    private fun attachmentRef(index: Int?): IctAttachmentRef =
        IctAttachmentRef(
            index = index,
            type = index?.let { state.value.attachments.getOrNull(it)?.analyticsType() }
                ?: IctAttachmentType.OTHER,
        )

    /**
     * A plain substring search over the raw HTML. A URL that also appears in any subtask
     * description counts as a subtask link even when it was clicked in the task description.
     */
    private fun isSubtaskLink(url: String): Boolean =
        subtaskDescriptionsHtml.any { it.contains(url) }

    /**
     * Builds the whole screen state from one load. It derives the finished flag, builds the task
     * comment as an Excuse block, checks reassign permission, caches the status and subtask HTML,
     * and then applies one state update. An exception from the permission check ends here and
     * fails the whole load.
     */
    private suspend fun updateStateWithTaskData(data: IctTaskData) {
        log.d { "Update state with task data: taskId=${data.id}, title=${data.title}" }
        val isTaskFinished = data.state.code.lowercase() in IctTaskStatus.TASK_FINISHED_STATES

        // Create last comment UiModel if present in data
        val lastComment = data.comment?.let { comment ->
            CommentUiModel(
                types = CommentBlockTypes.Excuse,
                text = comment.text,
                timeStamp = LocalDateTimeFormat.dd_MMM_hh_mm.format(comment.createdAt),
            )
        }

        // Check reassign permissions
        val hasPermissionToReassignCheckResult = determineTaskReassignPermission()

        // Set before the state update, so analytics events sent during the update already see the
        // new status.
        loadedTaskStatus = data.state.code.lowercase()

        // Cache description HTML
        taskDescriptionHtml = data.description
        subtaskDescriptionsHtml = data.subtasks.map { it.description }

        updateStateBy {
            it.copy(
                isLoading = false,
                isTaskNew = data.state.code.lowercase() == "new",
                taskInfoState = TaskInfoComponent.State(
                    uiTaskInfo = DataState.Success(
                        UiTaskInfo(
                            id = data.id,
                            priority = mapTaskPriority(data.priority),
                            state = mapTaskState(data.state.code),
                            name = data.title,
                            deadLine = data.deadline,
                            departmentName = null,
                            uiTaskAssignee = data.assignee?.let { assigneeData ->
                                UiTaskAssignee(
                                    id = assigneeData.idInNativeSystem.toLongOrNull() ?: 0,
                                    label = assigneeData.label,
                                    position = assigneeData.position,
                                    photoUrl = assigneeData.photo,
                                    firstName = null,
                                    lastName = null,
                                )
                            },
                        ),
                    ),
                    showReassignArrow = hasPermissionToReassignCheckResult && !isTaskFinished,
                ),
                description = parseMarkup(data.description),
                numberOfTask = AnnotatedString(data.taskNumber),
                attachments = data.attachments,
                buttonsToRender = mapTaskButtons(data),
                taskRejectionComment = lastComment,
                taskPhotoAttachment = PhotoAttachmentConfig(data.requiredPhotosCount, data.currentPhotosCount),
                taskAttachedPhotos = data.photos.map { photo ->
                    AttachedPhoto(
                        id = photo.id,
                        fileName = photo.name,
                        imageUrl = photo.url,
                        fileSizeKb = photo.format.length.toLong()
                    )
                },
                photoHints = data.taskHints.map { hint ->
                    PhotoHint(
                        id = hint.url,
                        imageUrl = hint.url
                    )
                },
                executionTimeMinutes = data.executionTimeMinutes,
                isTaskFinished = isTaskFinished,
                instruction = data.instruction
            ).withSubtasksFrom(data.subtasks, isTaskFinished).let { updated ->
                updated.copy(completeEnabled = updated.subtasks.all { subtask -> subtask.status == SubtaskStatus.COMPLETED })
            }
        }
    }

    /**
     * The second permission is checked only when the first returns false. Exceptions are passed on
     * to the caller.
     */
    private suspend fun determineTaskReassignPermission(): Boolean {
        return when {
            hasPermissionUseCase.invoke("AURA_DEPARTMENT_MANAGER") -> true

            hasPermissionUseCase.invoke("AURA_DEPUTY_DEPARTMENT_MANAGER") -> true

            else -> false
        }
    }

    /**
     * The match ignores case. Any code not listed, including an empty one, gives UNKNOWN.
     */
    private fun mapTaskPriority(priority: String): TaskPriority = when (priority.lowercase()) {
        "medium" -> TaskPriority.MEDIUM
        "low" -> TaskPriority.LOW
        "high" -> TaskPriority.HIGH
        "critical" -> TaskPriority.CRITICAL
        else -> TaskPriority.UNKNOWN
    }

    /**
     * The match ignores case. Several known codes map to UNKNOWN, but a code not listed maps to
     * NEW. For example, "expired" and "overdue" both give OVERDUE, and "hidden" gives UNKNOWN.
     */
    private fun mapTaskState(code: String): TaskState = when (code.lowercase()) {
        "impossible" -> TaskState.IMPOSSIBLE
        "completed" -> TaskState.COMPLETED
        "expired" -> TaskState.OVERDUE
        "failed" -> TaskState.UNKNOWN
        "hidden" -> TaskState.UNKNOWN
        "overdue" -> TaskState.OVERDUE
        "progress" -> TaskState.IN_PROGRESS
        "in_progress" -> TaskState.IN_PROGRESS
        "planned" -> TaskState.NEW
        "reopened" -> TaskState.UNKNOWN
        "canceled" -> TaskState.UNKNOWN
        "new" -> TaskState.NEW
        "done" -> TaskState.COMPLETED
        "revoked" -> TaskState.UNKNOWN
        else -> TaskState.NEW
    }

    /**
     * Buttons are added in a fixed order: Document, Reject, Start, Finish. For example, a
     * "progress" task with attachments and one of two subtasks done gets Document, Reject and a
     * disabled Finish. A finished task gets no buttons at all.
     */
    private fun mapTaskButtons(data: IctTaskData): List<IctBottomBarButton> {
        // Don't show buttons for finished tasks
        val finishedStates = IctTaskStatus.TASK_FINISHED_STATES
        if (data.state.code.lowercase() in finishedStates) {
            return emptyList()
        }

        val buttons = mutableListOf<IctBottomBarButton>()

        // Attachments button - show only if there are attachments
        if (data.attachments.isNotEmpty()) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.Document(
                        counter = data.attachments.size.toString()
                    ),
                    enabled = true,
                    onClick = mapTaskButtonsLambda0(data)
                )
            )
        }

        // Check if all subtasks are completed
        val allSubtasksCompleted = if (data.subtasks.isEmpty()) {
            // This true value is never used, because the enabled check below ignores subtask
            // completion when there are no subtasks.
            true // Treat as completed if no subtasks
        } else {
            data.subtasks.all { subtask ->
                val normalizedStatus = subtask.state?.code?.lowercase()
                // A subtask with no state has a null code, which is not in
                // SUBTASK_COMPLETED_STATES, so it blocks finishing.
                normalizedStatus in IctTaskStatus.SUBTASK_COMPLETED_STATES
            }
        }

        // Check if all case photos are uploaded
        val allCasePhotosUploaded = if (data.requiredPhotosCount == 0) {
            true // No photos required
        } else {
            // Having more photos than required still passes. For example, 3 required with 2
            // uploaded fails, and 3 required with 4 uploaded passes.
            data.currentPhotosCount >= data.requiredPhotosCount
        }

        // Check if all subtask photos are uploaded (exclude impossible subtasks)
        val allSubtaskPhotosUploaded = data.subtasks.all { subtask ->
            val isImpossible = subtask.state?.code?.lowercase() == "impossible"
            // If subtask is impossible, treat it as photos uploaded (exclude from check)
            if (isImpossible) {
                true
            } else {
                // Otherwise check normally - photos must be fully uploaded
                if (subtask.requiredPhotosCount == 0) {
                    true // No photos required for this subtask
                } else {
                    subtask.currentPhotosCount >= subtask.requiredPhotosCount
                }
            }
        }

        // Task state flags
        val taskStateCode = data.state.code.lowercase()
        // The Reject button is shown for new, planned and both in-progress spellings. Start
        // applies only to new and planned, and Finish only to the in-progress spellings.
        val canReject = taskStateCode in listOf("new", "planned", "in_progress", "progress")
        val canStart = taskStateCode == "new" || taskStateCode == "planned"
        val canFinish = taskStateCode == "in_progress" || taskStateCode == "progress"

        // TaskFinish button - enabled only if all subtasks AND all photos (case + subtasks) are completed
        val canFinishEnabled = if (data.subtasks.isNotEmpty()) {
            // If subtasks exist, all must be completed
            allSubtasksCompleted && allCasePhotosUploaded && allSubtaskPhotosUploaded
        } else {
            // If no subtasks, just check case photos are uploaded
            allCasePhotosUploaded
        }

        if (canReject) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.RejectTask,
                    enabled = true,
                    onClick = mapTaskButtonsLambda3()
                )
            )
        }

        if (canStart) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.StartTask,
                    enabled = true,
                    onClick = mapTaskButtonsLambda4()
                )
            )
        }

        if (canFinish) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.FinishTask,
                    enabled = canFinishEnabled,
                    onClick = mapTaskButtonsLambda5()
                )
            )
        }

        return buttons
    }

    /**
     * The button callbacks post intents, so a tap goes through handleIntent like any other user
     * action. The document intent's counter is the attachment count taken at load time.
     */
    private fun mapTaskButtonsLambda0(data: IctTaskData): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.OnDocumentButtonClick(data.attachments.size.toString())) }
    }

    private fun mapTaskButtonsLambda3(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.ShowTaskRejectBottomSheet) }
    }

    private fun mapTaskButtonsLambda4(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.OnStartTaskClick) }
    }

    private fun mapTaskButtonsLambda5(): () -> Unit {
        return { -> postIntent(IctTaskComponent.Intent.OnCompleteTaskClick) }
    }

    /**
     * The attachment is looked up by URL, giving a null index when it is not found. A blank local
     * path reports empty_path and stops. A success hides the attachments sheet and routes to the
     * viewer with the local path.
     */
    private fun handleOnOpenPdfFile(fileName: String, fileUrl: String) {
        val attachment = attachmentRef(
            state.value.attachments
                .indexOfFirst { it.url == fileUrl }
                .takeIf { it >= 0 }
        )
        analytics.attachmentClicked(attachment, isPreviewable = true)
        launch {
            val request = analytics.requestStarted()
            // Set once the download outcome has been sent to analytics, so the catch block doesn't report it twice
            var errorReported = false
            try {
                val localPath = downloadPdfUseCase(fileUrl)
                if (localPath.isNullOrBlank()) {
                    log.e { "Downloaded PDF path is empty for url=$fileUrl" }
                    analytics.attachmentDownloadFailed(request.elapsedMs(), attachment, errorType = "empty_path")
                    analytics.errorShown(IctErrorReason.FILE_LOAD_FAILED)
                    errorReported = true
                    showFileLoadErrorSnackbar()
                    return@launch
                }
                analytics.attachmentDownloaded(request.elapsedMs(), attachment)
                // Set on success as well, so a failure while hiding the sheet or routing shows the
                // snackbar without a false download-failure event.
                errorReported = true
                // Hiding the sheet through the viewer flag lets doOnResume reopen it when the user
                // comes back from the PDF viewer.
                updateState { it.hiddenForFullScreenViewer() }

                route(
                    IctTaskComponent.Route.PdfViewerScreen(
                        uri = localPath,
                        title = fileName
                    )
                )
            } catch (e: Exception) {
                log.e(e) { "Failed to download PDF file" }
                if (!errorReported && e !is CancellationException) {
                    analytics.attachmentDownloadFailed(
                        request.elapsedMs(),
                        attachment,
                        errorType = e.analyticsErrorType()
                    )
                    analytics.errorShown(IctErrorReason.FILE_LOAD_FAILED)
                }
                showFileLoadErrorSnackbar()
            }
        }
    }

    /**
     * Allowed links open in the in-app web view with the normalized URL. Rejected links show a
     * snackbar instead. isSubtask is worked out from the raw URL, not the normalized one.
     */
    private fun handleOnDescriptionLinkClick(url: String) {
        val route = descriptionLinkRoute(url, whitelistUrlValidator)
        analytics.descriptionLinkClicked(isAllowed = route != null, isSubtask = isSubtaskLink(url))
        if (route != null) {
            route(route)
        } else {
            log.w {
                "Description link is not allowed to open in-app: url=${url}"
            }
            analytics.errorShown(IctErrorReason.LINK_NOT_ALLOWED)
            launch {
                showLinkUnavailableSnackbar()
            }
        }
    }

    /**
     * Both the OK button and dismissing hide the snackbar. The long duration keeps the explanation
     * on screen.
     */
    private suspend fun showLinkUnavailableSnackbar() {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = getString(Res.string.ict_link_unavailable),
                description = getString(Res.string.ict_link_unavailable_description),
                buttons = listOf(
                    SnackbarProperties.Button(
                        text = getString(Res.string.ict_ok_button),
                        onClick = { hideSnackbar() }
                    )
                ),
                onDismiss = { hideSnackbar() }
            ),
            snackbarDuration = SnackbarDuration.Long
        )
    }

    /**
     * Counts are 0 when the subtask has no photo config, as happens when attaching is not allowed.
     * The subtask id travels with the attach route.
     */
    private fun handleOnSubtaskPhotoAttachClick(subtaskId: String) {
        val photoConfig = subtaskOf(subtaskId)
            ?.photoAttachmentConfig
        analytics.subtaskAddPhotoClicked(
            subtask = subtaskRef(subtaskId),
            photosAttached = photoConfig?.currentCount ?: 0,
            photosRequired = photoConfig?.maxCount ?: 0
        )
        route(IctTaskComponent.Route.OnTaskPhotoAttach(subtaskId))
    }

    private fun handleOnTaskPhotoAttachClick() {
        val config = state.value.taskPhotoAttachment
        analytics.taskAddPhotoClicked(
            photosAttached = config?.currentCount ?: 0,
            photosRequired = config?.maxCount ?: 0
        )
        // The null id in the attach route marks a task-level photo.
        route(IctTaskComponent.Route.OnTaskPhotoAttach(null))
    }

    // Uploads a photo as a task or subtask attachment, reporting failures with a snackbar;
    // the data is reloaded afterwards in every case.
    private fun handleOnTaskPhotoResult(
        photoUrl: String?,
        subtaskId: String?,
        fileData: ByteArray?,
        fileName: String?,
        mimeType: String?,
    ) {
        // A null photo URL is dropped without analytics or a reload. Missing values get defaults:
        // the bytes are read from the local file at photoUrl, the name becomes photo_ plus the
        // current epoch milliseconds plus .jpg (for example photo_12345.jpg), and the type becomes
        // image/jpeg.
        if (photoUrl == null) return
        launch {
            val request = analytics.requestStarted()
            try {
                val finalFileData = fileData ?: ictFileRepository.readLocalFile(photoUrl)
                val finalFileName = fileName ?: "photo_${Clock.epochMillisNow()}.jpg"
                val finalMimeType = mimeType ?: "image/jpeg"
                if (subtaskId != null) {
                    uploadSubtaskAttachmentUseCase(
                        taskId,
                        subtaskId,
                        finalFileData,
                        finalFileName,
                        finalMimeType,
                    )
                } else {
                    uploadTaskAttachmentUseCase(
                        taskId,
                        finalFileData,
                        finalFileName,
                        finalMimeType,
                    )
                }
                analytics.photoUploaded(request.elapsedMs(), subtaskId)
            } catch (e: Exception) {
                log.e(e) { "Failed to upload photo" }
                if (e !is CancellationException) {
                    analytics.photoUploadFailed(request.elapsedMs(), subtaskId, e.analyticsErrorType())
                    analytics.errorShown(IctErrorReason.PHOTO_UPLOAD_FAILED)
                }
                val message = getString(Res.string.ict_image_uploading_failed)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = message,
                    ),
                    SnackbarDuration.Short,
                )
            } finally {
                loadData(IctLoadTrigger.PHOTO_UPLOAD)
            }
        }
    }

    // Marks the screen as changing state, calls the state change use case, records analytics
    // and reloads data. A completed task shows the completion message and navigates back after
    // a short delay; a failure is logged, reported and shown as an error message.
    private fun handleTaskStateChange(state: String, stateReason: String?, targetState: IctTaskTargetState) {
        // isLoading is set before the request. On success the reload clears it, and the catch
        // block clears it explicitly. Only the "completed" state records the COMPLETED close
        // reason, shows the completion snackbar and routes back after two seconds. The "progress"
        // and "impossible" states just reload.
        launch {
            val action = analytics.requestStarted()
            var actionCompleted = false
            try {
                updateState { it.copy(isLoading = true) }

                changeTaskStateUseCase.invoke(taskId, state, stateReason.orEmpty())
                analytics.taskStateChanged(action.elapsedMs(), targetState, null)
                actionCompleted = true

                if (state == "completed") {
                    analytics.screenLeftBy(IctCloseReason.COMPLETED)
                }
                loadData(IctLoadTrigger.TASK_STATE_CHANGE)

                if (state == "completed") {
                    showTaskCompletedSnackbar()

                    delay(2000.milliseconds)
                    route(IctTaskComponent.Route.Back)
                }
            } catch (e: Exception) {
                log.e(e) { "Failed to change task state" }
                // Failure analytics are only sent when the change itself was not reported as done
                if (!actionCompleted && e !is CancellationException) {
                    analytics.taskStateChangeFailed(action.elapsedMs(), targetState, null, e.analyticsErrorType())
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                updateState { it.copy(isLoading = false) }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.ict_change_task_status_failed),
                    ),
                    snackbarDuration = SnackbarDuration.Short,
                )
            }
        }
    }

    private fun handleExecutorClick(executorId: Long?) {
        launch {
            // Department managers and their deputies may reassign the task
            val hasTaskReassignPermissions = runCatching {
                hasPermissionUseCase("AURA_DEPARTMENT_MANAGER")
                        || hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
            }
                .onFailure { throwable ->
                    Logger.e("", throwable)
                    if (throwable is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }
                .getOrDefault(false)

            analytics.executorClicked(hasTaskReassignPermissions)

            // The click is recorded before this check, so taps without permission are still
            // counted.
            if (hasTaskReassignPermissions.not()) return@launch

            runCatching {
                // The store SAP code is empty when no store info is stored. The current assignee
                // id is null while the task info is not loaded or has no assignee.
                val sapId = storeInfoStorage.get()?.sapCode.orEmpty()
                val currentAssignedEmployeeId = state.value.taskInfoState.uiTaskInfo.dataOrNull()?.uiTaskAssignee?.id

                route(
                    IctTaskComponent.Route.ReassignBottomSheet(
                        sapId,
                        taskId,
                        currentAssignedEmployeeId,
                        { _ ->
                            postIntent(IctTaskComponent.Intent.OnEmployeeReassigned)
                        },
                    )
                )
            }.onFailure { throwable ->
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    private fun handleEmployeeReassigned() {
        launch {
            loadData(trigger = IctLoadTrigger.REASSIGN)
        }
    }

    /**
     * Maps the exception through the base errorHandler and shows the result in a new coroutine, so
     * this override returns at once.
     */
    override fun onException(exception: Exception) {
        launch { errorHandler(exception).showErrorSnackbar() }
    }
}
