/*
 * Delete callback for a photo string that hides the soft keyboard, then posts a delete event with
 * that string to the screen's view model.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent

private class DeletePhotoAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val screen: CommentScreen,
    private val photo: String
) : Function0<Unit> {

    override fun invoke() {
        keyboardController?.hide()
        screen.viewModel.postEvent(CommentDialogUIEvent.DeletePhoto(photo))
    }
}
