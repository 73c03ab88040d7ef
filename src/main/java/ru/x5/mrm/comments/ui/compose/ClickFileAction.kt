/*
 * Click callback for a file attachment that hides the soft keyboard and then reports the click to
 * the screen's view model.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

private class ClickFileAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val screen: CommentScreen,
    private val attachment: UiAttachmentItemData
) : Function0<Unit> {

    override fun invoke() {
        keyboardController?.hide()
        // The event carries only the attachment's path.
        screen.viewModel.postEvent(CommentDialogUIEvent.ClickFile(attachment.path))
    }
}
