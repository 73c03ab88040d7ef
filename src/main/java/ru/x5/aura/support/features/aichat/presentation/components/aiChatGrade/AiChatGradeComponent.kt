/*
 * Defines the MVI contract for a screen that collects a grade for an AI chat: its states, the
 * intents the UI sends, and a single Back route. A flow can pass through Initial, InfoStep,
 * SendingInProgress and Thanks. ConfirmCancel holds the same GradeState and Step as InfoStep. Step
 * advancement comes from Step.nextStep.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade

import ru.x5.aura.support.features.aichat.presentation.components.common.GradeState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AiChatGradeComponent : ScreenMviComponent<AiChatGradeComponent.Intent, AiChatGradeComponent.State, UiEffect, AiChatGradeComponent.Route> {

    sealed interface State : UiState {
        data object Initial : State

        /**
         * When no step is given, the state starts at Step.Grade.
         */
        data class InfoStep(
            val gradeState: GradeState,
            val step: Step = Step.Grade,
        ) : State

        data object SendingInProgress : State

        data object Thanks : State

        data class ConfirmCancel(
            val gradeState: GradeState,
            val step: Step,
        ) : State
    }

    sealed interface Intent : UiIntent {
        /**
         * newRating is a plain Int, and no range is checked here.
         */
        data class UpdateDataGrade(
            val newRating: Int,
        ) : Intent

        /**
         * selected gives the category's new selection state rather than toggling it.
         */
        data class UpdateDataCategory(
            val category: String,
            val selected: Boolean,
        ) : Intent

        data class CommentTextChanged(
            val text: String,
        ) : Intent

        data object Init : Intent

        data object NextStep : Intent

        data object ReloadCategories : Intent

        data object SendData : Intent

        data object Thanks : Intent

        data object TryCancelGradeProcess : Intent

        data class ExitGradeProcess(
            val exitWithCancel: Boolean,
        ) : Intent

        data object RestoreGradeProcess : Intent

        /**
         * Reports whether the input field gained or lost focus.
         */
        data class FocusChanged(
            val hasFocus: Boolean,
        ) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
