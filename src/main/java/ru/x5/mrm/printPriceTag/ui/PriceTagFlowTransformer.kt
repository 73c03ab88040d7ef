/*
 * Maps one (tag list, settings) pair to the interactor's product price-tag stream and re-emits
 * each of its items to the downstream collector.
 */
package ru.x5.mrm.printPriceTag.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.ProductPriceTagListData
import ru.x5.mrm.printPriceTag.domain.model.Settings

class PriceTagFlowTransformer(
  private val viewModel: PrintPriceTagViewModel
) : suspend (FlowCollector<ProductPriceTagListData>, Pair<List<PriceTag>, Settings>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<ProductPriceTagListData>,
      pair: Pair<List<PriceTag>, Settings>) {
    val it = viewModel.printPriceTagInteractor.subscribeOnProductPriceTagListData(pair.component1(),
        pair.component2())
    // emitAll suspends until that stream completes, so this call stays active for as long as the
    // subscription does.
    collector.emitAll(it)
  }
}
