/*
 * Declares the MVI contract for a screen that shows one support request in detail: the UI sends
 * Intent values, the component exposes State, and navigation leaves the screen through Route
 * values. State holds the outcome of loading the request in a LoadableState, alongside flags for
 * the solve and cancel actions, the pending confirmation dialog and the act file. Effect declares
 * no cases, so no one-off effects can be sent through this contract.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailedFull

interface SupportRequestsDetailsComponent : ScreenMviComponent<SupportRequestsDetailsComponent.Intent, SupportRequestsDetailsComponent.State, SupportRequestsDetailsComponent.Effect, SupportRequestsDetailsComponent.Route> {

    /**
     * Which action the confirmation dialog asks about; State.confirmDialog is null when no dialog
     * is shown.
     */
    sealed interface ExplActionConfirm {
        data object Solve : ExplActionConfirm
        data object Cancel : ExplActionConfirm
    }

    /**
     * Because T is declared out, Loading and Error, typed with Nothing, can be assigned to a
     * LoadableState of any T.
     */
    sealed interface LoadableState<out T> {
        data object Loading : LoadableState<Nothing>
        data class Success<out T>(val data: T) : LoadableState<T>
        data class Error(val error: UiError) : LoadableState<Nothing>
    }

    /**
     * The defaults describe the screen before anything has loaded: id 0, details Loading, every
     * flag false and no dialog.
     */
    data class State(
        val supportRequestId: Long = 0,
        val uiSupportRequestDetailedFull: LoadableState<UiSupportRequestDetailedFull> = LoadableState.Loading,
        val canSolve: Boolean = false,
        val canCancel: Boolean = false,
        val confirmDialog: ExplActionConfirm? = null,
        val showActActions: Boolean = false,
        val isActFileBusy: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Back : Intent
        data object InvalidateData : Intent
        data class SupportRequestAttachmentClick(val id: Int) : Intent
        data object CommentsIconClick : Intent
        data object SolveClick : Intent
        data object CancelClick : Intent
        data object ConfirmSolve : Intent
        data object ConfirmCancel : Intent
        data object DismissConfirm : Intent
        data class CommentAttachmentClick(val id: Int) : Intent
        data object ReturnToWorkClick : Intent
        data class ResolutionAttachmentClick(val id: Int) : Intent
        data object PrintActClick : Intent
        data object ViewActClick : Intent
        data object ComplaintSent : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * OpenComments and ReturnToWork carry the request id as a Long, the same type as
     * State.supportRequestId.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data class OpenComments(val supportRequestId: Long, val canCreateComments: Boolean) : Route
        data class ReturnToWork(val supportRequestId: Long) : Route
        data class OpenAttachment(val path: String, val mimeType: String) : Route
        data class PrintAct(val filePath: String, val fileName: String, val mimeType: String) : Route
    }
}
