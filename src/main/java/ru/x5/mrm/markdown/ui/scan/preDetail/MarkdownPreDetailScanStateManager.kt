/*
 * Holds the pre-detail scan screen's UI state and rebuilds it from domain products. The state is
 * never edited in place: each change swaps in a copy that differs in one field. update maps a
 * typed product into the matching UI variant, built on a shared detail model, and notify sets a
 * flag. Both store the new state and return it. Fixed message strings are read through the
 * resource delegate, and the message helpers format resource strings with a product's PLU and
 * name.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownPreDetailScanStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownPreDetailScanUIState>() {

    val productNotFound: String by resourceDelegate.lazyString(R.string.product_not_found_gk)

    val scannedWrongProduct: String by resourceDelegate.lazyString(R.string.scanned_wrong_product)

    val failedAddCisToMarkdown: String by resourceDelegate.lazyString(R.string.failed_add_cis_to_markdown)

    val failedAddAlcoholStampToMarkdown: String by
        resourceDelegate.lazyString(R.string.failed_add_alcohol_stamp_to_markdown)

    val productCanNotBeDiscounted: String by resourceDelegate.lazyString(R.string.product_сan_not_be_discounted)

    /**
     * Begins with no product and notify set to false; update and notify each replace it with a
     * copy that changes a single field.
     */
    override var state: MarkdownPreDetailScanUIState = MarkdownPreDetailScanUIState()

    /**
     * Keeps the current notify value and swaps only the product, then returns the stored state so
     * the caller can publish it at once.
     */
    fun update(typedProduct: MarkdownTypedProduct): MarkdownPreDetailScanUIState {
        state = state.copy(
            product = mapTypedProduct(typedProduct)
        )
        return state
    }

    /**
     * Copies the common fields into one detail model, then wraps it in the UI class that matches
     * the domain subtype. The when is an expression with no else branch, so it must cover every
     * subtype of MarkdownTypedProduct.
     */
    private fun mapTypedProduct(typedProduct: MarkdownTypedProduct): UiMarkdownTypedProduct {
        // quantityForMarkdown is renamed to stocksForMarkdown, and only the thumbnail from photos
        // is kept, as photoUrl.
        val uiProduct = UiMarkdownDetailProduct(
            id = typedProduct.product.id,
            name = typedProduct.product.name,
            plu = typedProduct.product.plu,
            photoUrl = typedProduct.product.photos.thumbnail,
            categoryName = typedProduct.product.categoryName,
            stocksForMarkdown = typedProduct.product.quantityForMarkdown,
            unit = typedProduct.product.unit,
            stock = typedProduct.product.stock,
            regularPrice = typedProduct.product.regularPrice,
            sellingPrice = typedProduct.product.sellingPrice,
            markdownPrice = typedProduct.product.markdownPrice,
            minMarkdownPrice = typedProduct.product.minMarkdownPrice,
            minRetailPrice = typedProduct.product.minRetailPrice
        )

        return when (typedProduct) {
            is MarkdownTypedProduct.PieceProduct -> {
                UiMarkdownTypedProduct.UiPieceProduct(
                    uiProduct = uiProduct,
                    quantity = typedProduct.quantity
                )
            }
            is MarkdownTypedProduct.WeightProduct -> {
                UiMarkdownTypedProduct.UiWeightProduct(
                    uiProduct = uiProduct,
                    quantity = typedProduct.quantity
                )
            }
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // Only the number of scanned CIS codes reaches the UI, not the codes themselves.
                UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    uiProduct = uiProduct,
                    scannedCis = typedProduct.scannedCises.size,
                    isCisRequired = typedProduct.isCisRequired
                )
            }
            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // cisState is null while scannedCis is null (or isFake is null), so "nothing
                // checked yet" stays distinct from false, which means a fake CIS.
                UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    uiProduct = uiProduct,
                    quantity = typedProduct.quantity,
                    isCisRequired = typedProduct.isCisRequired,
                    cisState = typedProduct.scannedCis?.isFake?.let { !it }
                )
            }
            is MarkdownTypedProduct.AlcoholProduct -> {
                // As with CIS codes, only the count of scanned stamps is passed on.
                UiMarkdownTypedProduct.UiAlcoholProduct(
                    uiProduct = uiProduct,
                    scannedAlcoholStamps = typedProduct.scannedStamps.size
                )
            }
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Null when no set has been scanned yet, which gives zero current stamps.
                val lastSet = typedProduct.scannedStampsInSets.lastOrNull()
                // Stamps of the last set only count while that set is started but not yet complete
                val currentAlcoholStampsInLastSetCount: Int =
                    if (
                        lastSet != null &&
                        lastSet.alcoholStamps.isNotEmpty() &&
                        lastSet.alcoholStamps.size != typedProduct.stampsInSetSize
                    ) {
                        lastSet.alcoholStamps.size
                    } else 0

                // Counts every set holding exactly stampsInSetSize stamps, wherever it sits in the
                // list. With a set size of 6 and sets of 6, 6 and 2 stamps, this gives 2 completed
                // sets and 2 current stamps. With sets of 6 and 6 it gives 2 completed sets and 0
                // current stamps, because the last set is full.
                var completedAlcoholSets = 0
                typedProduct.scannedStampsInSets.forEach {
                    if (it.alcoholStamps.size == typedProduct.stampsInSetSize) {
                        completedAlcoholSets++
                    }
                }
                UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    uiProduct = uiProduct,
                    alcoholSetSize = typedProduct.stampsInSetSize,
                    currentAlcoholStampsInSet = currentAlcoholStampsInLastSetCount,
                    completedAlcoholSets = completedAlcoholSets
                )
            }
        }
    }

    /**
     * Changes only the notify flag, leaves the product as it is, and returns the stored state.
     */
    fun notify(notify: Boolean): MarkdownPreDetailScanUIState {
        state = state.copy(
            notify = notify
        )
        return state
    }

    /**
     * Passes the PLU and then the name as format arguments, in that order, to the resource string.
     */
    fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    /**
     * Same argument order, using the zero-price resource string.
     */
    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_with_zero_price_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    /**
     * Same argument order, for a product without a minimum retail price.
     */
    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_without_min_retail_price_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    /**
     * Same argument order, for a product not found in GK.
     */
    fun getMessageProductNotFoundInGkNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_not_found_gk_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

}
