/*
 * Defines the contract for a confirmation bottom sheet: two intents come in, the state holds which
 * approval dialog is shown, and three routes go out. No effects are declared. The state defaults
 * to APPROVE_TO_CHECK unless the creator passes another type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove

interface ApproveActionBottomSheetComponent :
    BaseScreenComponent<ApproveActionBottomSheetComponent.Intent, ApproveActionBottomSheetComponent.State, ApproveActionBottomSheetComponent.Effect, ApproveActionBottomSheetComponent.Route>,
    BackHandlerOwner {

    //region Intent
    sealed interface Intent : UiIntent {
        /**
         * Sent when the sheet is closed without confirming; the default implementation answers
         * with Route.Back.
         */
        data object Dismissed : Intent
        /**
         * Confirmation; which route follows depends only on State.typeBottomSheet.
         */
        data object Apply : Intent
    }
    //endregion

    //region State
    data class State (
        val typeBottomSheet: BakeryBottomSheetsTypeApprove = BakeryBottomSheetsTypeApprove.APPROVE_TO_CHECK
    ) : UiState
    //endregion

    //region Effect
    sealed interface Effect : UiEffect {
    }
    //endregion

    //region Route
    sealed interface Route : UiRoute {
        /**
         * Chosen only when the sheet type is APPROVE_TO_FINISH.
         */
        data object CompleteTask : Route
        /**
         * Chosen for every other type, APPROVE_TO_CHECK and LOADING_PHOTO alike.
         */
        data object LoadingPhotoBottomSheet : Route
        data object Back : Route
    }
    //endregion

}
