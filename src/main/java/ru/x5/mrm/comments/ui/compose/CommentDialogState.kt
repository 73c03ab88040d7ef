/*
 * Holds the comment being edited and its parent data as Compose state, and opens or closes the
 * wrapped full-screen dialog along with them. Callers open it with showDialog and close it with
 * hideDialog. Saver saves and restores the comment and parent data, and hands the restored state
 * the dialog state that was passed in.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState

class CommentDialogState<T : UiCommentParentData> internal constructor(
    internal val fullScreenDialogState: FullScreenDialogState
) {
    internal var comment by mutableStateOf<UiCommentData?>(null)
    internal var parentData by mutableStateOf<T?>(null)

    fun showDialog(comment: UiCommentData, parentData: T) {
        this.comment = comment
        this.parentData = parentData
        fullScreenDialogState.show()
    }

    /**
     * Sets only parentData; comment keeps whatever value it already has.
     */
    fun showDialog(parentData: T) {
        this.parentData = parentData
        fullScreenDialogState.show()
    }

    /**
     * Both fields are cleared before hiding, so a later showDialog(parentData) starts with no
     * comment.
     */
    fun hideDialog() {
        comment = null
        parentData = null
        fullScreenDialogState.hide()
    }

    companion object {

        private const val KEY_COMMENT_DATA = "comment"
        private const val KEY_PARENT_DATA = "parentData"

        /**
         * The dialog state is not saved; each restore reuses the instance given here, so the
         * caller must pass one that outlives recreation.
         */
        fun <T : UiCommentParentData> Saver(
            fullScreenDialogState: FullScreenDialogState
        ): Saver<CommentDialogState<T>, Any> = mapSaver(
            save = { state ->
                mapOf(
                    KEY_COMMENT_DATA to state.comment,
                    KEY_PARENT_DATA to state.parentData
                )
            },
            restore = { savedState ->
                CommentDialogState<T>(fullScreenDialogState).apply {
                    // A wrong type under the comment key throws ClassCastException here. The cast
                    // to T is unchecked because of erasure, so a mismatch only shows when
                    // parentData is used.
                    comment = savedState[KEY_COMMENT_DATA] as UiCommentData?
                    @Suppress("UNCHECKED_CAST")
                    parentData = savedState[KEY_PARENT_DATA] as T?
                }
            }
        )
    }
}
