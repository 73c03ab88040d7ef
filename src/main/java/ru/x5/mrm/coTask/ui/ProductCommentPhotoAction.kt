/*
 * Posts a ProductCommentPhotoClick event carrying the photo URL it is invoked with. Unlike the
 * product actions, it holds no product of its own.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface

internal class ProductCommentPhotoAction(
    private val viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
) : (String) -> Unit {
    override fun invoke(photoUrl: String) {
        viewModel.postEvent(COTaskUIEvent.ProductCommentPhotoClick(photoUrl))
    }
}
