/*
 * Declares the contract of the reject-with-reason bottom sheet: its state, the intents the view
 * sends, its effects and the routes it hands to the parent. The component implementing it starts
 * State from a sheet type, updates selectedReason on SelectedReason, and ends with Back or
 * BackWithResult.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject

interface RejectTaskWithReasonBottomSheetComponent :
    BaseScreenComponent<
        RejectTaskWithReasonBottomSheetComponent.Intent,
        RejectTaskWithReasonBottomSheetComponent.State,
        RejectTaskWithReasonBottomSheetComponent.Effect,
        RejectTaskWithReasonBottomSheetComponent.Route
        >,
    BackHandlerOwner {

    // Without arguments this is a REJECT_BEFORE_START sheet whose selectedReason is an empty
    // string rather than null, so "nothing chosen" shows up as "".
    data class State(
        val type: BakeryBottomSheetsTypeReject = BakeryBottomSheetsTypeReject.REJECT_BEFORE_START,
        val selectedReason: String? = "",
        val textReason: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data class Apply(val reason: String, val comment: String?) : Intent
        /**
         * Sending it without a reason sets selectedReason to "".
         */
        data class SelectedReason(val reason: String = "") : Intent
    }

    // Effect has no subtypes, so the sheet emits no one-off effects.
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * typeReason carries the reason string from Apply unchanged; comment may be null.
         */
        data class BackWithResult(val typeReason: String, val comment: String?) : Route
    }
}
