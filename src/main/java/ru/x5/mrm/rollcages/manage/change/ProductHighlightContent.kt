/*
 * Draws one product card inside a lazy list item, using the item scope for full parent width. Its
 * delete and click callbacks post PLU-tagged events to the screen.
 */
package ru.x5.mrm.rollcages.manage.change

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.rollcages.manage.change.component.ProductCard
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent
import ru.x5.mrm.rollcages.manage.change.model.UiProduct

internal class ProductHighlightContent(
    private val scope: LazyItemScope,
    private val screen: ChangeRcScreen,
    private val product: UiProduct,
) {

    @Composable
    fun BoxScope.Highlight() {
        // The lazy item scope is entered here because fillParentMaxWidth is defined only there,
        // not on BoxScope.
        with(scope) {
            ProductCard(
                product = product,
                isEnabled = screen.uiState.isCompletionEnabled,
                modifier = Modifier.fillParentMaxWidth(),
                onDeleteClick = {
                    ChangeRcEvent.ProductDeleteClick(product.plu)
                        .also(screen::postEvent)
                },
                onClick = {
                    ChangeRcEvent.ProductClick(product.plu)
                        .also(screen::postEvent)
                },
            )
        }
    }
}
