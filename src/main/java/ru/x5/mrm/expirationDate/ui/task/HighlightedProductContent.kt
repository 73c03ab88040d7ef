/*
 * Renders one product of the expiration-date task list as a card and sends each of its six click
 * actions to the screen's view model as an event carrying that product's id. The class holds the
 * product, its position and the current UI state. Content runs inside a BoxScope: it builds the
 * callbacks, draws the card, and then draws a divider unless the product is the last one in
 * uiState.products.
 */
package ru.x5.mrm.expirationDate.ui.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.expirationDate.ui.product.ExpirationDateProductCard
import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIState

/**
 * The index and uiState are expected to describe the same list, because index is compared with
 * uiState.products.size to decide whether the divider is drawn.
 */
internal class HighlightedProductContent(
    private val product: UiExpirationDateProduct,
    private val viewModel: BaseScreenViewModelInterface<ExpirationDateTaskUIEvent, ExpirationDateTaskUIState>,
    private val index: Int,
    private val uiState: ExpirationDateTaskUIState,
) {

    @Composable
    fun BoxScope.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Each lambda is remembered with viewModel and product as keys. A recomposition with
            // the same pair reuses the same function instances, so the card's click parameters
            // stay equal. A new product or view model produces fresh lambdas that capture the new
            // id.
            val onPhotoClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.ProductPhotoClick(this@HighlightedProductContent.product.id)) }
            }
            val onCancelClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.CancelClick(this@HighlightedProductContent.product.id)) }
            }
            val onProductCardClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.ProductCardClick(this@HighlightedProductContent.product.id)) }
            }
            val onNormalClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.NormalClick(this@HighlightedProductContent.product.id)) }
            }
            val onMarkdownClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.MarkdownClick(this@HighlightedProductContent.product.id)) }
            }
            val onWriteOffClick = remember(viewModel, this@HighlightedProductContent.product) {
                { viewModel.postEvent(ExpirationDateTaskUIEvent.WriteOffClick(this@HighlightedProductContent.product.id)) }
            }

            // The card receives no modifier or index, and every interaction leaves it through the
            // callbacks built above.
            ExpirationDateProductCard(
                product = this@HighlightedProductContent.product,
                onProductPhotoClick = onPhotoClick,
                onCancelClick = onCancelClick,
                onProductCardClick = onProductCardClick,

                onNormalClick = onNormalClick,
                onMarkdownClick = onMarkdownClick,
                onWriteOffClick = onWriteOffClick,
                )
            // Divider between products, none after the last one
            if (index != this@HighlightedProductContent.uiState.products.size - 1) {
                // With three products, indices 0 and 1 draw a divider and index 2 does not.
                ContentDivider()
            }
        }
    }
}
