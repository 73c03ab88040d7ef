/*
 * Keeps the UI state of a roll cage details screen. Each update method copies the current state
 * with only its own fields changed, stores the copy back into state and returns it. Fields set by
 * one call therefore survive the other calls. update turns the domain roll cage and its products
 * into UI models and works out whether completion and scanning are enabled, while the string
 * properties supply screen texts through the resource delegate.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import kotlin.math.roundToInt
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.layout.domain.product.model.RollCageProduct
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsUIState
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.UiProduct
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.UiProductLayoutStatus
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

class RollCageDetailsStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<RollCageDetailsUIState>() {
    val productNotFoundOnRc by resourceDelegate.lazyString(R.string.product_not_found_on_rc)
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val youSureProductIsNotOnRc by resourceDelegate.lazyString(R.string.you_sure_product_is_not_on_rc)
    val isRcHasProducts by resourceDelegate.lazyString(R.string.is_rc_has_products)
    val checkProductsQuantityOnRc by resourceDelegate.lazyString(R.string.check_products_quantity_on_rc)
    val rcIsEmpty by resourceDelegate.lazyString(R.string.rc_is_empty)
    val productsArePresent by resourceDelegate.lazyString(R.string.products_are_present)
    val preciseProductQuantityOnRc by resourceDelegate.lazyString(R.string.precise_product_quantity_on_rc)
    val productHasZeroPrice by resourceDelegate.lazyString(R.string.product_has_zero_price)
    val cannotPrintPriceTag by resourceDelegate.lazyString(R.string.cannot_print_price_tag_now)
    val invalidRcWasScanned by resourceDelegate.lazyString(R.string.invalid_rc_was_scanned)
    val smallLayout by resourceDelegate.lazyString(R.string.small_layout_name)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val add by resourceDelegate.lazyString(R.string.add_action)
    val addedToPrintQueueMessage by resourceDelegate.lazyString(R.string.price_tag_added_to_print_queue)
    val addedToPrintQueueAsPromoMessage by resourceDelegate.lazyString(R.string.promo_price_tag_added_to_print_queue)

    /**
     * Starting state before any data arrives: no roll cage and no products, a scan is required,
     * yet scanning stays disabled until the first call to update sets isScanEnabled.
     */
    override var state: RollCageDetailsUIState = RollCageDetailsUIState(
        rollCage = null,
        products = emptyList(),
        needToScanRc = true,
        isMobilePrinterAvailable = false,
        hasPriceTagsInPrintQueue = false,
        isCompletionEnabled = false,
        isScanEnabled = false,
        highlightedProductPlu = null
    )

    /**
     * Replaces the roll cage, the products and the flags derived from them. It leaves printer
     * availability, print queue and highlight as they were.
     */
    fun update(rollCageWithProducts: RollCageWithProducts, needToScanRc: Boolean): RollCageDetailsUIState {
        // Completion is allowed only for a cage with status IN_PROGRESS. Scanning is then enabled
        // either for that reason or because a scan is required. For example, a cage in any other
        // status with needToScanRc false gets scanning disabled.
        val isCompletionEnabled = rollCageWithProducts.rollCage.status == RollCageStatus.IN_PROGRESS
        return state.copy(
            rollCage = rollCageWithProducts.rollCage.mapToUiRollCage(),
            products = rollCageWithProducts.products.mapToUiProduct(),
            needToScanRc = needToScanRc,
            isCompletionEnabled = isCompletionEnabled,
            isScanEnabled = needToScanRc || isCompletionEnabled
        ).also { state = it }
    }

    /**
     * Passing null removes the highlight from every product.
     */
    fun updateProductHighlight(plu: String?): RollCageDetailsUIState {
        return state.copy(highlightedProductPlu = plu).also { state = it }
    }

    fun updateMobilePrinterIsAvailable(isAvailable: Boolean): RollCageDetailsUIState {
        return state.copy(isMobilePrinterAvailable = isAvailable).also { state = it }
    }

    fun updatePrintQueue(hasPriceTagsInPrintQueue: Boolean): RollCageDetailsUIState {
        return state.copy(hasPriceTagsInPrintQueue = hasPriceTagsInPrintQueue).also { state = it }
    }

    /**
     * The given name is inserted as the format argument of the quick print message resource.
     */
    fun getQuickPrintMessage(name: String): String {
        return resourceDelegate.getString(
            R.string.quick_print_message,
            name
        )
    }

    /**
     * The category shown comes from ui3. occupancyRate is treated as a fraction and turned into a
     * whole percent, so 0.456 becomes 45.6 and rounds to 46. roundToInt throws if the product is
     * NaN.
     */
    private fun RollCage.mapToUiRollCage(): UiRollCage {
        return UiRollCage(
            id = id,
            number = number,
            category = ui3,
            occupancyRate = (occupancyRate * PERCENT_100).roundToInt(),
            status = status,
            daysOnStock = daysOnStock
        )
    }

    private fun List<RollCageProduct>.mapToUiProduct(): List<UiProduct> {
        return map { product ->
            var oldPrice: Float? = null
            var price: Float? = null
            // Quantity still on the cage is total minus posted. A missing posted quantity counts
            // as 0, and a missing total gives 0 overall. For example, 10 with 4 posted gives 6.
            val quantityOnRollCage = product.quantity?.minus(product.postedQuantity ?: 0f) ?: 0f

            // An old price is shown only when both prices are known and differ. With regular 120
            // and selling 99, price becomes 99 and oldPrice 120. When either price is missing, or
            // the two are equal, only the selling price is used, which may itself be null.
            when {
                product.sellingPrice == null || product.regularPrice == null -> {
                    price = product.sellingPrice
                }
                product.regularPrice != product.sellingPrice -> {
                    oldPrice = product.regularPrice
                    price = product.sellingPrice
                }
                else -> {
                    price = product.sellingPrice
                }
            }

            UiProduct(
                name = product.name,
                plu = product.plu,
                category = product.category,
                photo = product.photoThumbnail,
                quantityOnRollCage = quantityOnRollCage,
                unit = product.unit,
                price = price,
                oldPrice = oldPrice,
                layoutStatus = UiProductLayoutStatus.of(product.layoutStatus)
            )
        }
    }
}

/**
 * Multiplier that turns an occupancy fraction into a percentage.
 */
private const val PERCENT_100 = 100f
