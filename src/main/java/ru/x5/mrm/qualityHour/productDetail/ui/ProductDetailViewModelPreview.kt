/*
 * Implements the product detail view model interface with fixed values for previews. The UI state
 * starts as an empty product detail state with the stacks tab selected, loading is false, and no
 * message is set. Every post method does nothing, so these values stay as first set unless a
 * caller assigns them directly.
 */
package ru.x5.mrm.qualityHour.productDetail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.qualityHour.productDetail.ui.model.MovementsPageState
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailTab
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIEvent
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIState

class ProductDetailViewModelPreview : BaseScreenViewModelInterface<ProductDetailUIEvent, ProductDetailUIState> {
    /**
     * Mirrors the state manager's starting state, so the two should be kept in step when
     * ProductDetailUIState gains or changes fields.
     */
    override var uiState: State<ProductDetailUIState> = mutableStateOf(
        ProductDetailUIState(
            product = null,
            stacks = emptyList(),
            highlightStackId = null,
            selectedTab = ProductDetailTab.STACKS,
            movementsPageState = MovementsPageState(
                movements = emptyList(),
                isLoading = false,
                hasError = false,
            ),
            expirationDateSelectorState = null,
        )
    )

    override var uiLoadingState: State<Boolean> = mutableStateOf(false)

    /**
     * Null here means no message is shown.
     */
    override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)

    // Preview stub: events, errors and messages are ignored
    override fun postEvent(event: ProductDetailUIEvent) {}

    override fun postError(error: Throwable) {}

    override fun postMessage(message: UiMessage) {}
}
