/*
 * Recovers from a price-tag flow error only when the config enables removing zero-price tags and
 * the error is a GK 422; every other case is rethrown unchanged.
 */
package ru.x5.mrm.printPriceTag.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.retailConfigProvider.PrintPriceTagConfig
import ru.x5.mrm.printPriceTag.domain.model.ProductPriceTagListData

internal class RemoveZeroPriceTagsErrorHandler(
  private val viewModel: PrintPriceTagViewModel
) : suspend (FlowCollector<ProductPriceTagListData>, Throwable) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<ProductPriceTagListData>, e: Throwable) {
    val config = viewModel.retailConfigProvider.getConfig<PrintPriceTagConfig>(PrintPriceTagConfig::class)
    // Only a GK 422 is handled, and only when zero-price tags are to be removed; anything else propagates
    if (!config.shouldRemoveZeroPriceTags || e !is GkHttpException || e.responseCode != 422) {
      throw e
    }

    // Nothing is emitted to the collector on this path, so loading has to be cleared here before
    // the GK message is shown.
    viewModel.postLoadingState(false)
    viewModel.handleErrorGk(e.errorMessage)
  }
}
