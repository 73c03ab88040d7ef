/*
 * Declares the contract of a bottom sheet for editing a comment. Its state holds one
 * NameOptionTrigger and an optional placeholder, and the view sends Apply or Dismissed. The sheet
 * then closes through one of two routes, with or without a result, and it declares no effects.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask

/**
 * Used for all three fields of the default option, so the state starts blank until it is filled
 * in.
 */
private const val EMPTY = ""

interface CommentBottomSheetComponent:
    BaseScreenComponent<CommentBottomSheetComponent.Intent, CommentBottomSheetComponent.State, CommentBottomSheetComponent.Effect, CommentBottomSheetComponent.Route>,
    BackHandlerOwner {

    data class State(
        val optionValue: NameOptionTrigger = NameOptionTrigger(EMPTY, EMPTY, EMPTY),
        val placeholder: String? = null,
    ): UiState
    sealed interface Intent: UiIntent {
        data class Apply(val comment: NameOptionTrigger): Intent
        data object Dismissed : Intent
    }

    sealed interface Effect: UiEffect
    sealed interface Route: UiRoute {
        /**
         * Carries the edited comment back to the caller together with the task type it belongs to.
         */
        data class BackWithResult(val typeTriggerTask: TypeOptionTriggerTask, val comment: NameOptionTrigger) : Route
        data object Back : Route
    }
}
