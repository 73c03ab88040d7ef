/*
 * Lays out one product row as the product card followed by a divider. Each card callback is an
 * action object built from the view model, the UI state, the product or a caller callback. Each is
 * cached with remember, keyed on exactly the inputs it captures.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * One product of the task's list: its card, each click handled by the feature's actions, and the
 * divider below it. It is the content of the product's highlight box.
 */
@Composable
internal fun COTaskProductContent(
    uiState: COTaskUIState,
    product: UiCOTaskProduct,
    viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
    onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit
) {
    // Top arrangement and Start alignment stack the card and the divider from the top-left corner.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An action is rebuilt only when one of its remember keys changes; without those keys an
        // old instance would keep the uiState or product it was first built with.
        COTaskProductCard(
            product = product,
            user = uiState.user,
            onProductPhotoClick = remember(viewModel, product) { ProductPhotoClickAction(viewModel, product) },
            onNoProductClick = remember(viewModel, product) { NoProductClickAction(viewModel, product) },
            onNewCommentButtonClick = remember(uiState, onCommentButtonClick, product) {
                // Because this action captures the whole uiState, any change to the state makes a
                // new instance.
                CommentButtonClickAction(uiState, onCommentButtonClick, product)
            },
            onCommentAttachmentClick = remember(onOpenAttachmentClick) { OpenAttachmentAction(onOpenAttachmentClick) },
            onCommentPrintAttachmentClick = remember(onPrintAttachmentClick) { PrintAttachmentAction(onPrintAttachmentClick) },
            onCommentPhotoClick = remember(viewModel) { ProductCommentPhotoAction(viewModel) },
            onCommentEditClick = remember(uiState, onCommentButtonClick, product) {
                // Takes the same inputs and keys as the new-comment action, but the card's edit
                // click goes through a separate action class.
                CommentButtonClickWithDataAction(uiState, onCommentButtonClick, product)
            },
            onCommentDeleteClick = remember(viewModel) { CommentDeleteAction(viewModel) },
        )

        // Placed after the card in the same Column, so it is drawn under every product.
        ContentDivider()
    }
}
