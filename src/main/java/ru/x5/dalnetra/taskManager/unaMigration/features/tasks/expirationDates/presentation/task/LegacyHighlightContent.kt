/*
 * Draws one product of the task as a card, followed by a divider between products. Each of the
 * card's six callbacks is a small action object that wraps the shared intent sink and sends an
 * intent with the product id. Instances serve as the content lambda of a Box-scoped composable.
 * The product's index within state.products decides whether the divider is drawn.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components.ExpirationDateProductCard
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

/**
 * Product card inside the highlight, followed by a divider unless it is the last product.
 */
class LegacyHighlightContent(
    private val product: UiExpirationDateProduct,
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val index: Int,
    private val state: ExpirationDateTaskComponent.State,
) : @Composable BoxScope.() -> Unit {
    /**
     * Compose calls this as the BoxScope content, but the scope argument is never read, so the
     * column gets no box-specific alignment.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start,
            content = {
                // Click handlers are remembered per intent sink and product
                ExpirationDateProductCard(
                    state = product,
                    onPhotoClick = remember(onIntent, product) { ProductPhotoClickAction(onIntent, product) },
                    onCancelClick = remember(onIntent, product) { CancelClickAction(onIntent, product) },
                    onClick = remember(onIntent, product) { ProductCardClickAction(onIntent, product) },
                    onNormalClick = remember(onIntent, product) { NormalClickAction(onIntent, product) },
                    onMarkdownClick = remember(onIntent, product) { MarkdownClickAction(onIntent, product) },
                    onWriteOffClick = remember(onIntent, product) { WriteOffClickAction(onIntent, product) },
                )
                if (index != state.products.size - 1) {
                    // Only the product whose index equals the last position of state.products
                    // skips the divider: with three products, indices 0 and 1 get one and index 2
                    // does not.
                    HorizontalDivider()
                }
            },
        )
    }
}
