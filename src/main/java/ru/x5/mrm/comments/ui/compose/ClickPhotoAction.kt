/*
 * Click callback for a photo, given as a string, that hides the soft keyboard and then posts a
 * click event to the screen's view model.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.x5.mrm.comments.ui.compose.model.CommentDialogUIEvent

private class ClickPhotoAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val screen: CommentScreen,
    private val photo: String
) : Function0<Unit> {

    override fun invoke() {
        keyboardController?.hide()
        screen.viewModel.postEvent(CommentDialogUIEvent.ClickPhoto(photo))
    }
}
