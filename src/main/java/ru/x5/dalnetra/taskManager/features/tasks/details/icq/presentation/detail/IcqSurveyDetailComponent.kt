/*
 * Defines the contract for an ICQ survey detail screen: one immutable State, the user Intents the
 * screen can send, an Effect type and the navigation Routes it can emit. State covers the loaded
 * survey, its load status, attachment selection and printing flags, and a reject bottom-sheet flow
 * tracked by RejectStage. Derived getters on State compute rejection progress and whether
 * rejection can be confirmed from the stored fields. File-level timeouts hold the delays used
 * around hiding the reject sheet and clearing a draft.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiRejectionReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurvey
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import kotlin.time.Duration.Companion.seconds

/**
 * Binds the screen to its own nested Intent, State, Effect and Route types through the shared base
 * screen contract.
 */
interface IcqSurveyDetailComponent : BaseScreenComponent<IcqSurveyDetailComponent.Intent, IcqSurveyDetailComponent.State, IcqSurveyDetailComponent.Effect, IcqSurveyDetailComponent.Route> {

    /**
     * The defaults describe the first frame: no survey yet, loading in progress, actions enabled,
     * no sheet open, no reject reason chosen and the reject flow idle.
     */
    data class State(
        val survey: UiSurvey? = null,
        val taskInfoState: TaskInfoComponent.State = TaskInfoComponent.State(),
        val loadState: DataState<Unit> = DataState.Loading(),
        val actionsEnabled: Boolean = true,
        val isStarting: Boolean = false,
        val selectedAttachmentUrl: String? = null,
        val isAttachmentBusy: Boolean = false,
        val showAttachmentsSheet: Boolean = false,
        val showRejectSheet: Boolean = false,
        val selectedRejectReasonId: String? = null,
        val rejectReasonText: String = "",
        val rejectStage: RejectStage = RejectStage.IDLE,
    ) : UiState {
        /**
         * True in both SUBMITTING and HIDING, so the rejection counts as in progress until the
         * stage returns to IDLE.
         */
        val isRejecting: Boolean get() = rejectStage != RejectStage.IDLE
        val isRejectHiding: Boolean get() = rejectStage == RejectStage.HIDING
        /**
         * Looked up by id in the current survey's reasons, so it is null when no survey is loaded,
         * no id is selected, or the id matches none of the reasons.
         */
        val selectedRejectReason: UiRejectionReason? get() = survey?.rejectionReasons?.firstOrNull { it.id == selectedRejectReasonId }
        val canConfirmReject: Boolean
            get() {
                // Without a resolved reason, confirmation is never allowed.
                val reason = selectedRejectReason ?: return false
                // Example: a reason with requiresText true and text "   " gives false because
                // blank text does not count, while a reason without requiresText gives true even
                // with empty text.
                return !reason.requiresText || rejectReasonText.isNotBlank()
            }
    }

    sealed interface Intent : UiIntent {
        data object Retry : Intent
        data object OpenAttachmentsSheetClicked : Intent
        data class SelectAttachment(val url: String) : Intent
        data class AttachmentClicked(val url: String) : Intent
        data object DismissAttachmentsSheet : Intent
        data class OpenDescriptionImage(val localPath: String) : Intent
        data object OpenRejectSheetClicked : Intent
        data class DismissRejectSheet(val source: IcqDismissSource) : Intent
        data object RejectSheetHidden : Intent
        data object PrintSelectedClicked : Intent
        data object ConfirmRejectClicked : Intent
        data object StartClicked : Intent
        data object BackClicked : Intent
        data class SelectRejectReason(val reasonId: String) : Intent
        data class RejectReasonTextChanged(val text: String) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Rejected : Route
        data class OpenPdf(val localPath: String, val title: String) : Route
        data class OpenImage(val urls: List<String>, val index: Int) : Route
        data class StartQuestions(val responseId: String, val questionId: String) : Route
    }

    /**
     * IDLE is the only stage that isRejecting treats as not rejecting, and HIDING is the only
     * stage that isRejectHiding reports.
     */
    enum class RejectStage { IDLE, SUBMITTING, HIDING }
}

// Код ошибки печати: нет доступного принтера.
private const val PRINT_ERROR_NO_PRINTER = "no_printer"

// Задержка перед скрытием шита отклонения.
internal val REJECT_SHEET_HIDE_TIMEOUT = 8.seconds

// Задержка перед очисткой черновика.
internal val DRAFT_CLEAR_TIMEOUT = 2.seconds
