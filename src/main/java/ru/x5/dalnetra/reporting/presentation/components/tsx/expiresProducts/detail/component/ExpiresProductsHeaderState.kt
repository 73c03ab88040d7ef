/*
 * Load status of the header, which is loading, showing an ExpiresProductsUI, or failed.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

sealed interface ExpiresProductsHeaderState {

    data object Loading : ExpiresProductsHeaderState

    /**
     * Only Content carries data; Loading and Error hold none.
     */
    data class Content(val ui: ExpiresProductsUI) : ExpiresProductsHeaderState

    data object Error : ExpiresProductsHeaderState
}
