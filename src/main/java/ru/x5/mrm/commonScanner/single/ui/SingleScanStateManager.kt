/*
 * Keeps one immutable screen state for a single scanned product and replaces it with a modified
 * copy whenever product data, stacks, movements, stack highlight or printer settings arrive; every
 * update method assigns the new copy to state and returns it. Domain models are mapped to UI
 * models here: prices are split into current and old, promotions are turned into text through
 * PromoProvider, and stack dates and error flags are prepared for display. The class also exposes
 * resource strings and formatted messages for dialogs and notices. Before any update, the stacks
 * tab is selected and shown as loading with empty stack and movement lists.
 */
package ru.x5.mrm.commonScanner.single.ui

import java.time.format.DateTimeFormatter

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.commonScanner.single.domain.model.ProductWithStacks
import ru.x5.mrm.commonScanner.single.ui.model.MovementsUIState
import ru.x5.mrm.commonScanner.single.ui.model.ProductStackErrors
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanTab
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIState
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUiProduct
import ru.x5.mrm.commonScanner.single.ui.model.StacksTabScreenState
import ru.x5.mrm.commonScanner.single.ui.model.UiProduct
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model.Movement
import ru.x5.mrm.composeUiComponents.movement.UiMovement
import ru.x5.mrm.composeUiComponents.stack.UiStack
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class SingleScanStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val promoProvider: PromoProvider
) :
    BaseStateManager<SingleScanUIState>() {
    /**
     * Stacks start with isLoading true; only updateStacks clears it, so the stacks tab shows
     * loading until the first stacks result is applied.
     */
    override var state: SingleScanUIState = SingleScanUIState(
        stacksTabScreenState = StacksTabScreenState(
            isLoading = true,
            stacks = listOf()
        ),
        selectedTab = SingleScanTab.STACKS,
        movementsState = MovementsUIState(
            movements = listOf()
        )
    )

    /**
     * Strings come from resources through property delegates; only unitRub is read inside this
     * class, the public ones are for callers.
     */
    val quitWithoutSaveTitle by resourceDelegate.lazyString(R.string.quit_without_save_changes_title)
    val quitWithoutSaveMessage by resourceDelegate.lazyString(R.string.quit_without_save_changes_message)
    val no by resourceDelegate.lazyString(R.string.no)
    val yes by resourceDelegate.lazyString(R.string.yes)
    val confirmQuit by resourceDelegate.lazyString(R.string.confirm_quit)
    val productHasZeroPrice by resourceDelegate.lazyString(R.string.product_has_zero_price)
    val cannotPrintPriceTag by resourceDelegate.lazyString(R.string.cannot_print_price_tag_now)
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val stockIsNegative by resourceDelegate.lazyString(R.string.stock_is_negative)
    val ok by resourceDelegate.lazyString(R.string.ok)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val continueText by resourceDelegate.lazyString(R.string.continue_text)
    val smallLayout by resourceDelegate.lazyString(R.string.small_layout_name)
    val productCanNotBeDiscounted by resourceDelegate.lazyString(R.string.product_сan_not_be_discounted)
    val markdownCreated by resourceDelegate.lazyString(R.string.markdown_created)
    val addedToPrintQueueMessage by resourceDelegate.lazyString(R.string.price_tag_added_to_print_queue)
    val addedToPrintQueueAsPromoMessage by resourceDelegate.lazyString(R.string.promo_price_tag_added_to_print_queue)
    /**
     * Appended after a space to every promotion price shown in promoName.
     */
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub)

    /**
     * Only the product field is replaced; stacks, movements, selected tab and printer settings
     * stay as they were.
     */
    fun update(product: Product): SingleScanUIState {
        state = state.copy(
            product = mapToUiProduct(product),
        )
        return state
    }

    /**
     * A fresh MovementsUIState is built with only the mapped list, so its loading and error fields
     * take their defaults instead of being copied from the previous state.
     */
    fun updateMovements(movements: List<Movement>): SingleScanUIState {
        state = state.copy(
            movementsState = MovementsUIState(
                movements = movements.map { movement ->
                    mapToUiMovement(movement = movement)
                }
            ),
        )
        return state
    }

    /**
     * The movement list is not copied into the new MovementsUIState, so switching to loading drops
     * any previously shown movements.
     */
    fun updateMovementsLoading(isLoading: Boolean): SingleScanUIState {
        state = state.copy(
            movementsState = MovementsUIState(
                isLoading = isLoading,
            )
        )
        return state
    }

    /**
     * As with loading, the error state is built from defaults plus isError, discarding the current
     * movement list.
     */
    fun updateMovementsError(): SingleScanUIState {
        state = state.copy(
            movementsState = MovementsUIState(
                isError = true,
            )
        )
        return state
    }

    /**
     * Always ends loading. highlightedStackId defaults to null, so a call that omits it clears an
     * existing highlight; errors are matched to stacks by stackId.
     */
    fun updateStacks(
        productWithStacks: ProductWithStacks,
        highlightedStackId: String? = null,
        errors: List<ProductStackErrors> = emptyList(),
    ): SingleScanUIState {
        state = state.copy(
            stacksTabScreenState = StacksTabScreenState(
                stacks = productWithStacks.mapToUiStacks(errors),
                highlightStackId = highlightedStackId,
                isError = productWithStacks.isStacksError,
                isLoading = false,
            )
        )
        return state
    }

    /**
     * Unlike updateStacks, this copies the current stacks state and changes only the highlight;
     * passing null removes it.
     */
    fun updateStackHighlight(
        highlightStackId: String?,
    ): SingleScanUIState {
        state = state.copy(
            stacksTabScreenState = state.stacksTabScreenState.copy(
                highlightStackId = highlightStackId,
            )
        )
        return state
    }

    /**
     * A null value is stored unchanged.
     */
    fun updateFooter(mobilePrinterSettings: PrinterSettings?): SingleScanUIState {
        state = state.copy(mobilePrinterSettings = mobilePrinterSettings)
        return state
    }

    /**
     * These helpers insert the argument into a formatted resource string; nullable layout names
     * are passed through without a fallback.
     */
    fun getQuickPrintMessage(printerName: String) =
        resourceDelegate.getString(R.string.quick_print_message, printerName)

    fun getPrintAirInvalidMessage(layoutName: String?) =
        resourceDelegate.getString(R.string.to_print_air_layout_invalid_message, layoutName)

    fun getSelectedLayoutMessage(layoutName: String?) =
        resourceDelegate.getString(R.string.selected_layout_message, layoutName)

    /**
     * The percentage is truncated toward zero before formatting, so 12.9f is shown as 12.
     */
    fun getQuantityLessThenPercentMessage(percent: Float) =
        resourceDelegate.getString(R.string.quantity_must_be_less_then_percentage, percent.toInt())

    /**
     * getPrices is evaluated twice: its first value becomes currentPrice and its second becomes
     * oldPrice.
     */
    private fun mapToUiProduct(product: Product) = SingleScanUiProduct(
        item = UiProduct(
            id = product.id,
            name = product.name,
            plu = product.plu,
            photoUrl = product.photos?.thumbnail,
            categoryName = product.categoryName,
            promoName = getPromotionString(product.sellingPrice, product.promotion),
            oldPrice = getPrices(product).second,
            currentPrice = getPrices(product).first,
            stock = product.stock,
            unit = product.unit,
            isSellingPriceCorrect = isSellingPriceCorrect(product.sellingPrice),
            isOrderable = product.isOrderable,
            childCardPrice = product.childCardPrice,
            priceTagType = product.priceTagType
        ),
        lastSaleDate = product.lastSell,
        lastIncomingDate = product.lastIncoming,
    )

    /**
     * Each stack takes the first error entry whose stackId matches its id; later entries with the
     * same id are ignored, and a stack with no entry gets no error flags.
     */
    private fun ProductWithStacks.mapToUiStacks(errors: List<ProductStackErrors> = emptyList()) =
        this.stacks.map { stack ->
            val stackErrors = errors.find { stack.id == it.stackId }
            // The expiration date is shown as day, month and two-digit year separated by dots, or
            // null when absent; a missing day count becomes 0 and a missing markdown permission
            // becomes false.
            UiStack(
                id = stack.id,
                expirationDate = stack.expirationDate?.format(DateTimeFormatter.ofPattern("dd.MM.yy")),
                daysBeforeExpire = stack.daysNumberBeforeExpire ?: 0,
                markdownDays = product.markdownDays,
                quantity = stack.quantity,
                unit = product.unit,
                state = stack.state,
                isNew = stack.isNew,
                hasQuantityError = stackErrors?.quantity != null,
                hasExpirationDateError = stackErrors?.expirationDate != null,
                isMarkdownAllowed = product.isCreateMarkdownAllowed ?: false
            )
        }

    /**
     * The resulting stock is formatted together with its unit through getStockString, and the
     * selling price goes through getOrDummy.
     */
    private fun mapToUiMovement(movement: Movement) = UiMovement(
        dateTime = movement.dateTime,
        type = movement.type,
        comment = movement.comment,
        unit = movement.unit,
        quantity = movement.quantity,
        resultStock = getStockString(movement.resultStock, movement.unit, resourceDelegate::getString),
        sellingPrice = movement.sellingPrice.getOrDummy(),
    )

    /**
     * Builds promoName from the promotion variant; no promotion gives null. For each variant, a
     * price is added only when the promotion price exists and differs from the selling price.
     */
    private fun getPromotionString(sellingPrice: Float?, promotionType: PromotionType?) =
        when (promotionType) {
            is PromotionType.PROMO -> {
                var price: String? = null
                // Because the comparison is plain inequality, a null sellingPrice with a non-null
                // verificationPrice still includes the price; a verificationPrice of 79.9 against
                // a selling price of 99.9 passes the formatted 79.9, a space and unitRub, while
                // equal prices pass null.
                if (promotionType.verificationPrice != null && sellingPrice != promotionType.verificationPrice) {
                    price = promotionType.verificationPrice?.toPriceString() + " $unitRub"
                }
                promoProvider.getPromo(price)
            }

            is PromotionType.CARD -> {
                var price: String? = null
                if (promotionType.verificationPrice != null && sellingPrice != promotionType.verificationPrice) {
                    price = promotionType.verificationPrice?.toPriceString() + " $unitRub"
                }
                promoProvider.getCardPrice(price)
            }

            is PromotionType.BfPs -> {
                var price: String? = null
                if (promotionType.verificationPrice != null && sellingPrice != promotionType.verificationPrice) {
                    price = promotionType.verificationPrice?.toPriceString() + " $unitRub"
                }
                promoProvider.getProgressiveDiscount(price)
            }

            is PromotionType.MplusN -> {
                // Both quantities are passed as plain toString text, without price formatting.
                val m = promotionType.m.toString()
                val n = promotionType.n.toString()
                var price: String? = null
                // This variant compares its own price field rather than a verification price.
                if (promotionType.price != null && sellingPrice != promotionType.price) {
                    price = promotionType.price?.toPriceString() + " $unitRub"
                }
                promoProvider.getMplusN(m, n, price)
            }

            is PromotionType.IR -> {
                // The discount is passed as its toString text; the price rule matches the other
                // variants.
                val percentDiscount = promotionType.discountPercent.toString()
                var price: String? = null
                if (promotionType.price != null && sellingPrice != promotionType.price) {
                    price = promotionType.price?.toPriceString() + " $unitRub"
                }
                promoProvider.getQuantityDiscount(percentDiscount, price)
            }

            null -> null
        }

    /**
     * The first value is always sellingPrice; regularPrice becomes the old price only when both
     * are present and differ. Selling 80 with regular 100 gives (80, 100); both 100 gives (100,
     * null); regular null with selling 80 gives (80, null); selling null gives (null, null).
     */
    private fun getPrices(product: Product): Pair<Float?, Float?> {
        return if (product.sellingPrice == null || product.regularPrice == null || product.regularPrice == product.sellingPrice) {
            if (product.sellingPrice == null || product.regularPrice == null) {
                if (product.sellingPrice != null) {
                    Pair(product.sellingPrice, null)
                } else {
                    Pair(null, null)
                }
            } else {
                Pair(product.sellingPrice, null)
            }
        } else {
            Pair(product.sellingPrice, product.regularPrice)
        }
    }

    /**
     * Null and an exact zero both count as incorrect, so a product with no price is treated the
     * same as a zero-priced one.
     */
    private fun isSellingPriceCorrect(sellingPrice: Float?): Boolean {
        return sellingPrice != null && sellingPrice != 0.0f
    }

    /**
     * Each markdown refusal message formats the product PLU and name into its own resource string
     * in that order.
     */
    fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String) =
        resourceDelegate.getString(R.string.product_not_allowed_for_markdown, productPlu, productName)

    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String) =
        resourceDelegate.getString(
            R.string.product_with_zero_price_not_allowed_for_markdown,
            productPlu,
            productName
        )

    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ) =
        resourceDelegate.getString(
            R.string.product_without_min_retail_price_not_allowed_for_markdown,
            productPlu,
            productName
        )
}
