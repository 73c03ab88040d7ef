/*
 * Holds the scan screen's UI state and builds each new state by copying the current one, storing
 * it and returning it. update turns a domain typed product into its UI model: it fills one shared
 * detail model and then adds scan progress that depends on the product kind. notify changes only
 * the notify flag. Localized strings are read through lazy holders taken from the resource
 * delegate.
 */
package ru.x5.mrm.markdown.ui.scan.add

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownDetailScanStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownDetailScanUIState>() {

    /**
     * The state is replaced as a whole by copy and is never changed in place, so a returned state
     * stays as it was.
     */
    override var state: MarkdownDetailScanUIState =
        MarkdownDetailScanUIState()

    /**
     * Each public getter reads its lazy holder's value, so these strings are not read into plain
     * fields when the object is built.
     */
    private val cancelLazy = resourceDelegate.lazyString(R.string.cancel)
    val cancel: String
        get() = cancelLazy.value
    private val ifCisNotScannedLazy =
        resourceDelegate.lazyString(R.string.if_cis_not_scanned_this_product_need_write_off)
    val ifCisNotScanned: String
        get() = ifCisNotScannedLazy.value
    private val quitWithoutSaveLazy =
        resourceDelegate.lazyString(R.string.quit_without_save)
    val quitWithoutSave: String
        get() = quitWithoutSaveLazy.value
    private val quitWithoutSaveChangesQuestionLazy =
        resourceDelegate.lazyString(R.string.quit_without_save_changes_title)
    val quitWithoutSaveChangesQuestion: String
        get() = quitWithoutSaveChangesQuestionLazy.value

    /**
     * Only product is replaced; notify and any other fields are kept from the previous state.
     */
    fun update(typedProduct: MarkdownTypedProduct): MarkdownDetailScanUIState {
        state = state.copy(
            product = mapTypedProduct(typedProduct)
        )
        return state
    }

    private fun mapTypedProduct(typedProduct: MarkdownTypedProduct): UiMarkdownTypedProduct {
        // These fields are copied the same way for every product kind, and the photo URL is the
        // thumbnail.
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
            minRetailPrice = typedProduct.product.minRetailPrice,
        )
        // The when is used as an expression and has no else branch, so every new kind of typed
        // product needs a branch here.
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
                // The count of scanned CISes, not a stored number.
                UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    uiProduct = uiProduct,
                    scannedCis = typedProduct.scannedCises.size,
                    isCisRequired = typedProduct.isCisRequired
                )
            }
            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // cisState is null while no CIS is scanned, and false when the scanned
                // one is fake.
                UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    uiProduct = uiProduct,
                    quantity = typedProduct.quantity,
                    isCisRequired = typedProduct.isCisRequired,
                    cisState = typedProduct.scannedCis?.let { !it.isFake }
                )
            }
            is MarkdownTypedProduct.AlcoholProduct -> {
                // The stamp count is taken from the list size, so a duplicate entry in the list
                // counts again.
                UiMarkdownTypedProduct.UiAlcoholProduct(
                    uiProduct = uiProduct,
                    scannedAlcoholStamps = typedProduct.scannedStamps.size
                )
            }
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Stamps of the last set only count while that set is started but not yet complete
                val currentAlcoholStampsInLastSet =
                    typedProduct.scannedStampsInSets.lastOrNull()?.alcoholStamps
                        ?.takeUnless { it.isEmpty() || it.size == typedProduct.stampsInSetSize }
                        ?.size ?: 0
                // Example with a set size of 6: sets holding 6, 6 and 2 stamps give 2 current and
                // 2 completed; sets holding 6 and 6 give 0 current and 2 completed.
                UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    uiProduct = uiProduct,
                    alcoholSetSize = typedProduct.stampsInSetSize,
                    currentAlcoholStampsInSet = currentAlcoholStampsInLastSet,
                    completedAlcoholSets = typedProduct.scannedStampsInSets.count { it.alcoholStamps.size == typedProduct.stampsInSetSize },
                )
            }
        }
    }

    /**
     * Only the flag is replaced, and the current product is kept.
     */
    fun notify(notify: Boolean): MarkdownDetailScanUIState {
        state = state.copy(
            notify = notify
        )
        return state
    }
}
