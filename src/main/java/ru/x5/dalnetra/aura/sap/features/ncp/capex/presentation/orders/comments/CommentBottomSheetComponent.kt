/*
 * Defines the MVI contract for a comment bottom sheet: the intents its UI can send, the state it
 * renders and its effect type.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface CommentBottomSheetComponent : MviComponent<CommentBottomSheetComponent.Intent, CommentBottomSheetComponent.State, CommentBottomSheetComponent.Effect> {
    sealed interface Intent : UiIntent {
        data object OnCancelClicked : Intent
        data object OnRejectClicked : Intent
        /**
         * Carries the whole current text of the field, not just the part that changed.
         */
        data class OnTextChanged(val text: String) : Intent
        data object OnDismiss : Intent
    }

    /**
     * Only isMultiSelectable has to be given; a new state starts with an empty comment and
     * isOutOfBoundaries set to false.
     */
    data class State(
        val isMultiSelectable: Boolean,
        val comment: String = "",
        val isOutOfBoundaries: Boolean = false
    ) : UiState

    sealed interface Effect : UiEffect
}
