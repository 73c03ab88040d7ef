package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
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
 * The instance is itself the content lambda; the BoxScope receiver arrives as highlightScope and
 * is never used here.
 */
internal class COTaskProductContent(
    private val uiState: COTaskUIState,
    private val product: UiCOTaskProduct,
    private val viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
    private val onCommentButtonClick: (UiCommentData, UiCommentParentData) -> Unit,
    private val onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    private val onPrintAttachmentClick: (UiAttachmentItemData) -> Unit
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(highlightScope: BoxScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each remember keeps one handler per key set, so the card gets the same callbacks
            // across recompositions until a key changes.
            COTaskProductCard(
                product = product,
                user = uiState.user,
                onDetailsClick = remember(viewModel, product) { ProductDetailsClick(viewModel, product) },
                onAddToCartClick = remember(viewModel, product) { ProductAddToCartClick(viewModel, product) },
                onCommentsClick = remember(uiState, onCommentButtonClick, product) {
                    ProductCommentsClick(uiState, onCommentButtonClick, product)
                },
                onOpenDocumentClick = remember(onOpenAttachmentClick) { ProductOpenAttachmentClick(onOpenAttachmentClick) },
                onPrintDocumentClick = remember(onPrintAttachmentClick) { ProductPrintAttachmentClick(onPrintAttachmentClick) },
                onDeleteClick = remember(viewModel) { ProductDeleteClick(viewModel) },
                onEditClick = remember(uiState, onCommentButtonClick, product) {
                    ProductEditClick(uiState, onCommentButtonClick, product)
                },
                onPhotoClick = remember(viewModel) { ProductPhotoClick(viewModel) },
            )

            // The divider sits below the card, separating consecutive products.
            ContentDivider()
        }
    }
}
