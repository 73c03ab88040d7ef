package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAnalyticsContext
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Screen component for one ICT task. taskId is fixed for the component's lifetime and is passed
 * into every analytics event.
 */
class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    taskId: String,
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(
    componentContext
), IctTaskComponent {

    /**
     * Resolved through Koin on first access, not at construction.
     */
    private val ictFileRepository: IctFileRepository by inject()

    private val whitelistUrlValidator: WhitelistUrlValidator by inject()

    // Analytics reads the current task context lazily on every event
    private val analytics: IctTaskAnalytics by inject {
        parametersOf(
            IctAnalyticsContextProvider {
                // The status and finished flag are whatever they are when an event fires. Events
                // sent before loadedTaskStatus is assigned report a null status.
                IctAnalyticsContext(taskId, loadedTaskStatus, state.value.isTaskFinished)
            }
        )
    }

    /**
     * Stays null until a task status is stored. Readers must accept null.
     */
    private var loadedTaskStatus: String? = null

    private val log = Logger.withTag("MOCK")

    private suspend fun loadSendToPcFeatureToggle() {
        val enabled = try {
            Result.success(sendToPcFeatureToggleUseCase())
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only if this coroutine itself was cancelled, so cancellation
            // still propagates. A CancellationException from elsewhere, with this job still
            // active, falls through to the failure path and is treated like any other error.
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }.getOrElse { error ->
            log.e("Failed to read the send-to-PC feature toggle, the button stays hidden", error)
            // Any failure, including a timeout or bad response, resolves to false, so the
            // send-to-PC button is hidden rather than shown on an unknown toggle value.
            false
        }
        // Runs on both success and failure. It is skipped only when the coroutine was cancelled,
        // because ensureActive throws first.
        updateState { it.copy(isSendToPcEnabled = enabled) }
    }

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
            IctTaskComponent.Intent.OnDocumentButtonClick -> handleOnDocumentButtonClick()
            is IctTaskComponent.Intent.OnExecutorClick -> handleExecutorClick(intent.executorId)
            IctTaskComponent.Intent.OnEmployeeReassigned -> handleEmployeeReassigned()
            // Accepted and deliberately ignored, so the exhaustive when still compiles for this
            // intent.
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
            IctTaskComponent.Intent.ConfirmTaskReject -> handleOnConfirmTaskReject()
            is IctTaskComponent.Intent.ShowSubtaskRejectBottomSheet -> handleOnShowSubtaskRejectBottomSheet(intent.subtaskId)
            is IctTaskComponent.Intent.HideSubtaskRejectBottomSheet -> handleOnSubtaskRejectBottomSheetDismissed(intent.source)
            is IctTaskComponent.Intent.SelectSubtaskRejectReason -> handleOnSelectSubtaskRejectReason(intent.reason)
            is IctTaskComponent.Intent.SubtaskRejectReasonCommentChange -> handleOnSubtaskRejectReasonCommentChange(intent.comment)
            IctTaskComponent.Intent.ConfirmSubtaskReject -> handleOnConfirmSubtaskReject()
            is IctTaskComponent.Intent.HidePosmBottomSheet -> handleOnPosmBottomSheetDismissed(intent.source)
        }
    }

    private fun handleOnBackClicked(source: IctBackSource) {
        analytics.backClicked(source)
        analytics.screenLeftBy(IctCloseReason.BACK)
        route(IctTaskComponent.Route.Back)
    }

    private fun handleInitialize() {
        updateState { it.copy() }
    }

    private fun handleOnRetryClick() {
        // The retry click is counted even when there is nothing to retry.
        analytics.retryClicked()
        // With no stored retry action the click does nothing beyond analytics.
        val action = state.value.retryAction ?: return
        // The action is a suspend call, so it runs in this component's coroutine scope instead of
        // blocking intent handling.
        launch {
            action()
        }
    }

    private fun handleOnInstructionClicked() {
        // Whitespace counts as no instruction. For example, null, "" and "  " all give false. The
        // sheet still opens in every case.
        analytics.instructionClicked(hasInstruction = !state.value.instruction.isNullOrBlank())
        // Two separate events: the click with its flag, then the sheet opening.
        analytics.instructionSheetOpened()
        updateState { it.copy(showInstructionBottomSheet = true) }
    }

}
