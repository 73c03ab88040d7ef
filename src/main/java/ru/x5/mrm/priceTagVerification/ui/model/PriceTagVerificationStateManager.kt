/*
 * Turns domain products into the price tag verification screen's UI state and supplies the texts
 * that screen shows. update maps each product through mapToUiProduct, which converts the tag type,
 * promotion and regular price. It then splits the mapped list into correct and incorrect groups,
 * builds one filter entry per filter type with its count, and stores a copy of state holding only
 * the current filter's products. The string getters read resource delegates.
 * getScannedProductsErrorMessage picks one of three not-found messages from a ProductCounter.
 */
package ru.x5.mrm.priceTagVerification.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.commonScanner.data.api.PriceTagType
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductCounter
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.priceTagVerification.domain.Product
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagType
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagVerification
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class PriceTagVerificationStateManager(private val resourceDelegate: ResourceDelegate) : BaseStateManager<PriceTagVerificationUIState>() {

    /**
     * Each public getter below returns its delegate's value, so callers get the resolved text
     * without touching resources themselves.
     */
    private val completeActionTitleDelegate = resourceDelegate.lazyString(R.string.complete_multi_scan_question_title)
    private val completeChangeActionMessageDelegate = resourceDelegate.lazyString(R.string.complete_multi_scan_change_question_message)
    private val completeRemoveActionMessageDelegate = resourceDelegate.lazyString(R.string.complete_multi_scan_remove_question_message)
    private val completeContinueScanActionMessageDelegate = resourceDelegate.lazyString(R.string.complete_multi_scan_continue_scan_message)
    private val backClickActionTitleDelegate = resourceDelegate.lazyString(R.string.exit_to_reset_data_message)
    private val backClickActionMessageDelegate = resourceDelegate.lazyString(R.string.back_pressed_question_message)
    private val leaveDelegate = resourceDelegate.lazyString(R.string.yes)
    private val stayDelegate = resourceDelegate.lazyString(R.string.no)
    private val closeDelegate = resourceDelegate.lazyString(R.string.logout)
    private val cancelDelegate = resourceDelegate.lazyString(R.string.cancel)
    private val completeDelegate = resourceDelegate.lazyString(R.string.complete)
    private val continueActionDelegate = resourceDelegate.lazyString(R.string.continue_text)

    /**
     * These three are private and are read only by getScannedProductsErrorMessage: one product not
     * found, all products not found, some products not found.
     */
    private val productNotFoundGkDelegate = resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val productsNotFoundGkDelegate = resourceDelegate.lazyString(R.string.products_not_found_gk)
    private val notAllProductsNotFoundGkDelegate = resourceDelegate.lazyString(R.string.not_all_products_not_found_gk)

    /**
     * update replaces this with a copy, so fields that update does not set keep their previous
     * values.
     */
    override var state = PriceTagVerificationUIState()

    val completeActionTitle: String
        get() = completeActionTitleDelegate.value

    val completeChangeActionMessage: String
        get() = completeChangeActionMessageDelegate.value

    val completeRemoveActionMessage: String
        get() = completeRemoveActionMessageDelegate.value

    val completeContinueScanActionMessage: String
        get() = completeContinueScanActionMessageDelegate.value

    val backClickActionTitle: String
        get() = backClickActionTitleDelegate.value

    val backClickActionMessage: String
        get() = backClickActionMessageDelegate.value

    val stay: String
        get() = stayDelegate.value

    val leave: String
        get() = leaveDelegate.value

    val close: String
        get() = closeDelegate.value

    val cancel: String
        get() = cancelDelegate.value

    val complete: String
        get() = completeDelegate.value

    val continueAction: String
        get() = continueActionDelegate.value

    private val productNotFoundGk: String
        get() = productNotFoundGkDelegate.value

    private val productsNotFoundGk: String
        get() = productsNotFoundGkDelegate.value

    private val notAllProductsNotFoundGk: String
        get() = notAllProductsNotFoundGkDelegate.value

    /**
     * Recomputes everything from the full product list on each call and returns the new state it
     * just stored, so the caller does not need to read state again.
     */
    fun update(products: List<Product>, currentFilterType: UiPriceTagFilter.Type, isCompleteButtonActive: Boolean): PriceTagVerificationUIState {
        val productList = products.map { mapToUiProduct(it) }
        val correctPriceTagList = productList.getCorrectPriceTagList()
        val incorrectPriceTagList = productList.getIncorrectPriceTagList()

        // One entry per Type in declaration order, with its count and whether it is the active
        // filter. For example, products tagged CHANGE, REMOVE and CORRECT give ALL 3, CORRECT 1
        // and INCORRECT 2.
        val filterList = buildList {
            UiPriceTagFilter.Type.entries.forEach { type ->
                val productListSize = when (type) {
                    // Equal to productList.size, since the map keeps one UI item per product.
                    UiPriceTagFilter.Type.ALL -> products.size
                    UiPriceTagFilter.Type.CORRECT -> correctPriceTagList.size
                    UiPriceTagFilter.Type.INCORRECT -> incorrectPriceTagList.size
                }
                val item = UiPriceTagFilter(
                    type,
                    productListSize,
                    type == currentFilterType
                )
                add(item)
            }
        }

        // Only the list shown is filtered; the counts above always come from the full list.
        val filteredProductList = when (currentFilterType) {
            UiPriceTagFilter.Type.ALL -> productList
            UiPriceTagFilter.Type.CORRECT -> correctPriceTagList
            UiPriceTagFilter.Type.INCORRECT -> incorrectPriceTagList
        }

        // The print button's visibility uses the unfiltered list, so it does not depend on which filter is
        // active.
        state = state.copy(
            productList = filteredProductList,
            isPrintButtonVisible = productList.isCheckPrintedProduct(),
            filterList = filterList,
            isCompleteButtonActive = isCompleteButtonActive,
        )
        return state
    }

    /**
     * Incorrect means the tag must be changed or removed, which includes products that had no tag
     * at all.
     */
    private fun List<UiPriceTagVerification>.getIncorrectPriceTagList(): List<UiPriceTagVerification> =
        filter { product ->
            product.uiPriceTagType in arrayOf(UiPriceTagType.CHANGE_TAG, UiPriceTagType.REMOVE_TAG)
        }

    /**
     * True only if at least one CHANGE_TAG item exists; a list whose only incorrect items are
     * REMOVE_TAG gives false.
     */
    private fun List<UiPriceTagVerification>.isCheckPrintedProduct(): Boolean =
        getIncorrectPriceTagList().any { it.uiPriceTagType == UiPriceTagType.CHANGE_TAG }

    /**
     * The exact complement of getIncorrectPriceTagList, so CORRECT_TAG, REMOVED_TAG and
     * PRINTED_TAG all count as correct, and the CORRECT and INCORRECT counts always add up to ALL.
     */
    private fun List<UiPriceTagVerification>.getCorrectPriceTagList(): List<UiPriceTagVerification> =
        filter { product ->
            product.uiPriceTagType !in arrayOf(UiPriceTagType.CHANGE_TAG, UiPriceTagType.REMOVE_TAG)
        }

    /**
     * Returns null when the counter reports no invalid products; otherwise it picks a message
     * based on how many products failed.
     */
    fun getScannedProductsErrorMessage(productCounter: ProductCounter): String? {
        var errorMessage: String? = null
        if (productCounter.isAvailableInvalidProducts) {
            val invalidProductCount = productCounter.invalidProductCount
            errorMessage = when {
                // The single-product check comes first, so 1 invalid out of 1 scanned gives the
                // singular message. 3 of 3 gives the all-not-found message, and 2 of 5 gives the
                // partial one.
                invalidProductCount == 1 -> productNotFoundGk
                invalidProductCount == productCounter.scannedProductCount -> productsNotFoundGk
                else -> notAllProductsNotFoundGk
            }
        }
        return errorMessage
    }

    /**
     * The layout name is passed as the format argument of the selected_layout_message string.
     */
    fun getSelectedLayoutMessage(layoutName: String?) =
        resourceDelegate.getString(R.string.selected_layout_message, layoutName)

    /**
     * Copies product fields one to one, except the tag type, promotion and regular price, which
     * are converted by the helpers in this class.
     */
    private fun mapToUiProduct(product: Product) =
        with(product) {
            UiPriceTagVerification(
                id = id,
                name = name,
                plu = article.getOrDummy(),
                categoryName = categoryName,
                photoUrl = photos.thumbnail,
                fullSizePhotoUrl = photos.fullSize,
                oldPrice = oldPrice,
                newPrice = newPrice,
                regularPrice = getRegularPriceString(regularPrice, newPrice),
                promotion = promotion.mapPromotion(),
                unit = unit,
                childCardPrice = childCardPrice,
                uiPriceTagType = when (priceTagType) {
                    PriceTagType.CHANGE_TAG -> UiPriceTagType.CHANGE_TAG
                    // A product with no tag maps to CHANGE_TAG. It is then counted as incorrect
                    // and makes the print button visible.
                    PriceTagType.PRODUCT_WITHOUT_TAG -> UiPriceTagType.CHANGE_TAG
                    PriceTagType.CORRECT_TAG -> UiPriceTagType.CORRECT_TAG
                    PriceTagType.REMOVE_TAG -> UiPriceTagType.REMOVE_TAG
                    PriceTagType.REMOVED_TAG -> UiPriceTagType.REMOVED_TAG
                    // A corrected tag appears as printed and counts as correct in the filters.
                    PriceTagType.CORRECTED_TAG -> UiPriceTagType.PRINTED_TAG
                },
            )
        }

    /**
     * A missing promotion stays null; each promotion subtype becomes a UiPromotion of the matching
     * type with its price and dates.
     */
    private fun Promotion?.mapPromotion(): UiPromotion? =
        when (this) {
            is Promotion.PROMO -> UiPromotion(
                type = UiPromotion.Type.PROMO,
                price = price,
                startDate = startDate,
                endDate = endDate
            )

            is Promotion.CARD -> UiPromotion(
                type = UiPromotion.Type.CARD,
                price = price,
                startDate = startDate,
                endDate = endDate
            )

            is Promotion.BfPs -> UiPromotion(
                type = UiPromotion.Type.BFPS,
                price = price,
                startDate = startDate,
                endDate = endDate,
            )

            is Promotion.MplusN -> UiPromotion(
                type = UiPromotion.Type.MN,
                price = price,
                startDate = startDate,
                endDate = endDate,
                m = m,
                n = n
            )

            is Promotion.IR -> UiPromotion(
                type = UiPromotion.Type.IR,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
                m = null,
                n = n,
                discountPercent = discountPercent,
            )

            null -> null
        }

    /**
     * Returns the regular price only when there is a new price and the regular price differs from
     * it, so an unchanged price is not shown twice. For example, regular 100 and new 80 give 100,
     * both 80 give null, and a null new price gives null.
     */
    private fun getRegularPriceString(regularPrice: Float?, newPrice: Float?) =
        if (newPrice != null) {
            // The comparison is exact Float equality.
            if (regularPrice != null && regularPrice != newPrice) {
                regularPrice
            } else {
                null
            }
        } else {
            null
        }
}
