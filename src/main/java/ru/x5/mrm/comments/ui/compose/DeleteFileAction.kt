/*
 * Delete callback for a file attachment that hides the soft keyboard and then asks the screen's
 * view model to delete it.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

private class DeleteFileAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val screen: CommentScreen,
    private val attachment: UiAttachmentItemData
) : Function0<Unit> {

    override fun invoke() {
        keyboardController?.hide()
        // The file is identified only by its path.
        screen.viewModel.postEvent(CommentDialogUIEvent.DeleteFile(attachment.path))
    }
}
