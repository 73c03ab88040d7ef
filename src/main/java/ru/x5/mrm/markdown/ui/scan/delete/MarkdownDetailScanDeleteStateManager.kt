/*
 * Builds the UI state for a screen that removes scanned codes from a markdown product. update
 * turns a domain MarkdownTypedProduct into its matching UI model and counts the entries flagged
 * forDeletion, then stores both in the held state. notify sets a single flag on that same state.
 * Each call replaces state with a copy and returns it, so fields a call does not touch keep their
 * earlier values. The string fields expose resource texts (cancel, quit prompts, errors about
 * codes not added or already marked, wrong code type) through resourceDelegate.lazyString
 * delegates.
 */
package ru.x5.mrm.markdown.ui.scan.delete

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownDetailScanDeleteStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownDetailScanDeleteUIState>() {

    /**
     * Starts as a default-constructed state. update and notify each assign a copy here, so notify
     * keeps the product and numberForDeletion set by the last update.
     */
    override var state: MarkdownDetailScanDeleteUIState = MarkdownDetailScanDeleteUIState()

    /**
     * None of these texts is read inside this class; they are exposed for callers to show in
     * dialogs and errors.
     */
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val quitWithoutSave: String by resourceDelegate.lazyString(R.string.quit_without_save)
    val quitWithoutSaveChangesQuestion: String by resourceDelegate.lazyString(R.string.quit_without_save_changes_title)
    val error: String by resourceDelegate.lazyString(R.string.error)
    val thisCisCannotBeRemovedAsItHasNotBeenAddedBefore: String by resourceDelegate.lazyString(R.string.this_cis_cannot_be_removed_as_it_has_not_been_added_before)
    val thisAlcoholStampCannotBeRemovedAsItHasNotBeenAddedBefore: String by resourceDelegate.lazyString(R.string.this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before)
    val alcoholSetWithThisAlcoholStampHasNotBeenAddedBefore: String by resourceDelegate.lazyString(R.string.alcohol_set_with_this_alcohol_stamp_has_not_been_added_before)
    val thisCisHasAlreadyBeenMarkedForDeletion: String by resourceDelegate.lazyString(R.string.this_cis_has_already_been_marked_for_deletion)
    val thisAlcoholStampHasAlreadyBeenMarkedForDeletion: String by resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_marked_for_deletion)
    val alcoholSetWithThisAlcoholStampIsAlreadyMarkedForDeletion: String by resourceDelegate.lazyString(
        R.string.alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion
    )
    val youScannedNotCis: String by resourceDelegate.lazyString(R.string.you_scanned_not_cis)
    val youScannedNotAlcoholStamp: String by resourceDelegate.lazyString(R.string.you_scanned_not_alcohol_stamp)

    /**
     * Both product and numberForDeletion are derived from the same typedProduct, while the notify
     * flag is left as it was.
     */
    fun update(typedProduct: MarkdownTypedProduct): MarkdownDetailScanDeleteUIState {
        state = state.copy(
            product = mapTypedProduct(typedProduct),
            numberForDeletion = countNumberForDeletion(typedProduct)
        )
        return state
    }

    /**
     * Common fields are copied once into UiMarkdownDetailProduct and then wrapped per subtype;
     * photoUrl takes only the thumbnail. The when has no else branch, so every subtype needs its
     * own case here.
     */
    private fun mapTypedProduct(typedProduct: MarkdownTypedProduct): UiMarkdownTypedProduct {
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
                // scannedCis is the size of the whole list, so CIS marked for deletion are counted
                // here too.
                UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    uiProduct = uiProduct,
                    scannedCis = typedProduct.scannedCises.size,
                    isCisRequired = typedProduct.isCisRequired,
                )
            }
            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // cisState is null when no CIS has been scanned, and otherwise is the negation of
                // isFake.
                UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    uiProduct = uiProduct,
                    quantity = typedProduct.quantity,
                    isCisRequired = typedProduct.isCisRequired,
                    cisState = typedProduct.scannedCis?.isFake?.not(),
                )
            }
            is MarkdownTypedProduct.AlcoholProduct -> {
                UiMarkdownTypedProduct.UiAlcoholProduct(
                    uiProduct = uiProduct,
                    scannedAlcoholStamps = typedProduct.scannedStamps.size,
                )
            }
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Only a partly filled last set is reported. Example with stampsInSetSize 3: a
                // last set holding 2 stamps gives 2, a full set of 3 gives 0, an empty last set
                // gives 0, and no sets at all gives 0.
                val currentAlcoholStampsInLastSet =
                    typedProduct.scannedStampsInSets.lastOrNull()?.let { lastSet ->
                        if (lastSet.alcoholStamps.isNotEmpty() &&
                            lastSet.alcoholStamps.size != typedProduct.stampsInSetSize
                        ) {
                            lastSet.alcoholStamps.size
                        } else 0
                    } ?: 0

                // completedAlcoholSets counts every scanned set, including a partly filled last
                // one.
                UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    uiProduct = uiProduct,
                    alcoholSetSize = typedProduct.stampsInSetSize,
                    currentAlcoholStampsInSet = currentAlcoholStampsInLastSet,
                    completedAlcoholSets = typedProduct.scannedStampsInSets.size,
                )
            }
        }
    }

    /**
     * Only marked-piece, alcohol and alcohol-set products can have entries for deletion; piece,
     * weight and weight-marked products give 0. Example: 5 scanned CIS with 2 flagged forDeletion
     * gives 2.
     */
    private fun countNumberForDeletion(typedProduct: MarkdownTypedProduct): Int =
        when (typedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                typedProduct.scannedCises.count { it.forDeletion }
            }
            is MarkdownTypedProduct.AlcoholProduct -> {
                typedProduct.scannedStamps.count { it.forDeletion }
            }
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // For sets, whole sets flagged forDeletion are counted, not the stamps inside
                // them.
                typedProduct.scannedStampsInSets.count { it.forDeletion }
            }
            else -> 0
        }

    /**
     * Changes only the notify flag and returns the replaced state.
     */
    fun notify(notify: Boolean): MarkdownDetailScanDeleteUIState {
        state = state.copy(notify = notify)
        return state
    }
}
