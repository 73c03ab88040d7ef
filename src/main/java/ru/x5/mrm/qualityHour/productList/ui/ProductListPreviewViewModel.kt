/*
 * Gives the product list screen fixed preview data: a finished refresh with three sample drinks,
 * the department title, no highlight, no loading and no message. Nothing here ever changes that
 * state, because postError, postMessage and postEvent drop their input, so taps in a preview do
 * nothing. The values sit in Compose State holders, so the screen reads them the same way it would
 * from a working view model.
 */
package ru.x5.mrm.qualityHour.productList.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIEvent
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIState
import ru.x5.mrm.qualityHour.productList.ui.model.UiProduct

/**
 * Implements the screen's view-model interface, which lets ProductListScreen take it as viewModel.
 * The samples cover negative and positive markdownDays and a large stock; 12345.0001f is stored as
 * the float 12345.0, since a Float cannot hold that many digits.
 */
internal class ProductListPreviewViewModel : BaseScreenViewModelInterface<ProductListUIEvent, ProductListUIState> {
    /**
     * Refresh succeeded with no next page, so the sample list is complete. No loading or
     * load-more state is shown.
     */
    override var uiState: State<ProductListUIState> =
        mutableStateOf(
            ProductListUIState(
                productsPagingState = PagingUiState(
                    event = PagingEvent.Refresh(
                        PagingLoadState.Success(hasPreviousPage = false, hasNextPage = false)
                    ),
                    items = mutableStateListOf(
                        UiProduct(
                            id = "",
                            name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                            plu = "3014579",
                            unit = ProductUnit.ST,
                            photoThumbnail = null,
                            stackCount = 167,
                            stock = 1564f,
                            minDaysToExpire = 12,
                            markdownDays = -2,
                            isChecked = false
                        ),
                        UiProduct(
                            id = "",
                            name = "Напиток PEPSI ГАЗ.  ПЭТ  1л",
                            plu = "1865",
                            unit = ProductUnit.ST,
                            photoThumbnail = null,
                            stackCount = 24,
                            stock = 455f,
                            minDaysToExpire = 14,
                            markdownDays = 2,
                            isChecked = false
                        ),
                        UiProduct(
                            id = "",
                            name = "Напиток COCA-COLA газ. алюм.  0.33л",
                            plu = "1860",
                            unit = ProductUnit.ST,
                            photoThumbnail = null,
                            stackCount = 684,
                            stock = 12345.0001f,
                            minDaysToExpire = 4,
                            markdownDays = -12,
                            isChecked = false
                        )
                    )
                ),
                departmentName = "Соки и воды",
                highlightProductId = null,
            )
        )

    /**
     * Stays false; nothing here sets it.
     */
    override var uiLoadingState: State<Boolean> = mutableStateOf(false)

    /**
     * Null means no message is pending, and it stays null because postMessage ignores its
     * argument.
     */
    override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)
    /**
     * Errors are dropped, so no error message appears in a preview.
     */
    override fun postError(error: Throwable) {}

    override fun postMessage(message: UiMessage) {}

    /**
     * UI events are discarded; the preview never reacts to clicks or scans.
     */
    override fun postEvent(event: ProductListUIEvent) {}
}
