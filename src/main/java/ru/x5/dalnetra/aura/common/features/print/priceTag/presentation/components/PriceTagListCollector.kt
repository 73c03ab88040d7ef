/*
 * Turns each emitted price tag list into component state: the raw data is saved on the owner, then
 * updateState swaps in a Data items state built by mapping every price tag with the owner's color
 * print flag.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.UiPrintPriceTagItemMapper

internal class PriceTagListCollector(private val owner: DefaultPrintPriceTagComponent) : FlowCollector<ProductPriceTagListData>
    {
        override suspend fun emit(value: ProductPriceTagListData) {
            owner.productPriceTagListData = value
            with(owner) {
                updateState {
                    it.copy(
                        priceTagItemsState = PrintPriceTagComponent.State.PriceTagItemsState.Data(
                            value.priceTags.map {
                                // The flag is read only when a list is emitted, so changing it
                                // alone does not remap the items already shown.
                                UiPrintPriceTagItemMapper(it, owner.isColorPrintEnabled)
                            }
                        )
                    )
                }
            }
        }
    }
