/*
 * Takes each price-tag list update, saves it on the view model, posts a UI state built from its
 * tags and the color-print flag, then turns loading off.
 */
package ru.x5.mrm.printPriceTag.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.printPriceTag.domain.model.ProductPriceTagListData

internal class PriceTagListCollector<T>(
  private val viewModel: PrintPriceTagViewModel
) : FlowCollector<ProductPriceTagListData> {
  override suspend fun emit(value: ProductPriceTagListData) {
    viewModel.productPriceTagListData = value
    viewModel.postUiState(viewModel.stateManager.updateList(value.priceTagList,
        viewModel.isColorPrintEnabled))
    viewModel.postLoadingState(false)
  }
}
