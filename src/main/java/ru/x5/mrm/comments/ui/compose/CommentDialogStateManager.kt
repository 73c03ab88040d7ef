/*
 * Builds and holds the comment dialog's UI state and exposes its quit-confirmation strings. Each
 * string getter reads a holder created by the resource delegate's lazyString rather than a stored
 * string. The update method converts domain attachments into UI attachment items, writes them with
 * the given text, photos and flag into the state, then stores and returns that state.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIState
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class CommentDialogStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<CommentDialogUIState>() {

    private val quitWithoutSaveLazy = resourceDelegate.lazyString(R.string.question_quit_without_save)
    val quitWithoutSave: String get() = quitWithoutSaveLazy.value
    private val allChangesWillBeDiscardedLazy = resourceDelegate.lazyString(R.string.all_changes_will_be_discarded)
    val allChangesWillBeDiscarded: String get() = allChangesWillBeDiscardedLazy.value
    private val quitLazy = resourceDelegate.lazyString(R.string.logout)
    val quit: String get() = quitLazy.value
    private val cancelLazy = resourceDelegate.lazyString(R.string.cancel)
    val cancel: String get() = cancelLazy.value

    override var state: CommentDialogUIState = CommentDialogUIState()

    /**
     * isButtonEnabled is stored as isCommentChanged. For example, a set of three photo paths
     * becomes a three-item list in the set's iteration order.
     */
    fun update(
        text: String,
        photos: Set<String>,
        attachments: Set<Attachment>,
        isButtonEnabled: Boolean,
    ): CommentDialogUIState {
        // Each attachment's type string is passed twice: once as is, and once through
        // AttachmentType.defineByMimeType so the UI item also carries the derived AttachmentType.
        val uiAttachments = attachments.map {
            UiAttachmentItemData(
                it.id,
                it.name,
                it.path,
                it.url,
                it.type,
                AttachmentType.defineByMimeType(it.type)
            )
        }
        // All four state fields are replaced, so nothing from the previous state survives. Each
        // call builds new SnapshotStateList instances instead of reusing the old lists.
        state = state.copy(
            text = text,
            photos = photos.toMutableStateList(),
            attachments = uiAttachments.toMutableStateList(),
            isCommentChanged = isButtonEnabled
        )
        return state
    }
}
