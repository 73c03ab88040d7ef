/*
 * Sends a click on a comment photo to the view model as an event.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface

internal class CommentPhotoClickHandler(private val viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>) :
    (String) -> Unit {
    override fun invoke(photo: String) {
        // The photo string goes into the event unchanged.
        viewModel.postEvent(COTaskUIEvent.CommentPhotoClick(photo))
    }
}
