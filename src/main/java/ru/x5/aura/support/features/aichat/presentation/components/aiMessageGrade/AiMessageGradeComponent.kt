/*
 * Declares the MVI contract for a screen that grades an AI chat message: the intents the UI sends,
 * the state it renders and a single Back route. State holds the message id and a grade value.
 * Whether the button is enabled is derived from that grade each time it is read. Intents cover the
 * first load, reloading categories, focus and comment-text changes, toggling one category, and
 * sending or cancelling with the current comment.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade

import androidx.compose.runtime.Stable
import ru.x5.aura.support.features.aichat.presentation.components.common.MessageGradeState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AiMessageGradeComponent : ScreenMviComponent<AiMessageGradeComponent.Intent, AiMessageGradeComponent.State, UiEffect, AiMessageGradeComponent.Route> {

    // intents
    sealed interface Intent : UiIntent {
        data object Init : Intent

        data object ReloadCategories : Intent

        @Stable
        data class FocusChanged(
            val hasFocus: Boolean
        ) : Intent

        @Stable
        data class CommentTextChanged(
            val text: String
        ) : Intent

        /**
         * Names the category by its string key and carries the new selected flag rather than a
         * toggle.
         */
        @Stable
        data class UpdateDataCategory(
            val category: String,
            val selected: Boolean
        ) : Intent

        @Stable
        data class SendData(
            val comment: String,
        ) : Intent

        @Stable
        data class Cancel(
            val comment: String,
        ) : Intent
    }

    // states
    @Stable
    data class State(
        val messageId: String,
        val grade: MessageGradeState = MessageGradeState()
    ) : UiState {

        /**
         * Computed from grade on every read rather than stored, so each copy of State with a new
         * grade reports a matching value.
         */
        @get:Stable
        val buttonEnabled: Boolean
            get() = grade.dataIsNotEmpty()
    }

    @Stable
    sealed interface Route : UiRoute {
        @Stable
        data object Back : Route
    }
}
