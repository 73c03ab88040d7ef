/*
 * Holds the state of a bottom sheet where the user types a comment and either rejects with it or
 * closes the sheet. The UI sends intents into handleIntent, which either stores the typed text in
 * state or calls the two callbacks the owner passed in. Text changes only update state. Reject
 * reads the stored comment, passes it to onCommentReject, then calls onDismiss. Dismiss and cancel
 * both call onDismiss without touching state. isMultiSelectable is used only to build the initial
 * State.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultCommentBottomSheetComponent(
    componentContext: ComponentContext,
    val onCommentReject: (comment: String) -> Unit,
    val onDismiss: () -> Unit,
    val isMultiSelectable: Boolean = false,
) : DefaultMviComponent<CommentBottomSheetComponent.Intent, CommentBottomSheetComponent.State, CommentBottomSheetComponent.Effect>(
    componentContext,
    CommentBottomSheetComponent.State(isMultiSelectable = isMultiSelectable)
), CommentBottomSheetComponent {

    override fun handleIntent(intent: CommentBottomSheetComponent.Intent) {
        when (intent) {
            is CommentBottomSheetComponent.Intent.OnTextChanged -> onCommentTextChange(intent.text)
            is CommentBottomSheetComponent.Intent.OnDismiss,
            CommentBottomSheetComponent.Intent.OnCancelClicked -> onDismiss()

            // Reject is the only intent that sends the comment out of this component.
            CommentBottomSheetComponent.Intent.OnRejectClicked -> handleReject()
        }
    }

    private fun onCommentTextChange(text: String) {
        // The text is stored as typed and is never cut here; isOutOfBoundaries only flags length of
        // 1000 or more (999 gives false, 1000 gives true).
        updateState {
            it.copy(
                comment = text,
                isOutOfBoundaries = text.length >= CHECK_COMPLETION_COMMENT_MAX_LENGTH
            )
        }
    }

    private fun handleReject() {
        // The comment is read from state when the button is clicked, so it is the last text stored
        // by OnTextChanged.
        val comment = state.value.comment
        // The owner gets the comment before onDismiss runs, so the sheet closes only after the
        // rejection has been handed over.
        onCommentReject(comment)
        onDismiss()
    }

    companion object {
        private const val CHECK_COMPLETION_COMMENT_MAX_LENGTH = 1000
    }
}
