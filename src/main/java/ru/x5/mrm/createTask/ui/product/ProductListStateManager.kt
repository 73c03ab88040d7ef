/*
 * Turns a product list into adapter items for the product bottom sheet. Each product becomes a
 * short-info row showing its PLU and name, with the same margin on all sides, and a separator goes
 * between consecutive products. update rebuilds the items, stores them in state, and returns them
 * wrapped in ResultWrapper.Data for the view model to post.
 */
package ru.x5.mrm.createTask.ui.product

import android.content.Context

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.ui.product.model.ProductListUIState
import ru.x5.mrm.delegates.v1.createTask.ProductShortInfoViewItem
import ru.x5.mrm.delegates.v1.separator.SimpleSeparatorItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ProductListStateManager(
    private val context: Context,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ProductListUIState>() {
    /**
     * Resolved lazily through the resource delegate. It is applied on all sides of each row but
     * only to the start of each separator.
     */
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)

    override var state: ProductListUIState = ProductListUIState()

    /**
     * For example, three products give five items (row, separator, row, separator, row). One
     * product gives just its row, and an empty list gives no items.
     */
    private fun createItems(products: List<Product>): List<AdapterItem> {
        val result = mutableListOf<AdapterItem>()
        products.forEachIndexed { index, product ->
            result += ProductShortInfoViewItem(
                plu = product.plu,
                pluText = context.getString(R.string.plu, product.plu),
                name = product.name,
                margins = Margins(
                    start = defaultMargin,
                    top = defaultMargin,
                    end = defaultMargin,
                    bottom = defaultMargin
                )
            )
            // No separator after the last product
            if (index != products.size - 1) {
                // The separator reuses the plu of the product above it as its id.
                result += SimpleSeparatorItem(
                    id = product.plu,
                    margins = Margins(
                        start = defaultMargin,
                        top = 0,
                        end = 0,
                        bottom = 0
                    )
                )
            }
        }
        return result
    }

    fun update(products: List<Product>): ResultWrapper.Data<ProductListUIState> {
        val items = createItems(products)
        // copy keeps any other state fields. The returned state is built fresh, so only items is
        // set and every other field takes its default.
        state = state.copy(items = items)
        return ResultWrapper.Data(
            ProductListUIState(
                items = items
            )
        )
    }
}
