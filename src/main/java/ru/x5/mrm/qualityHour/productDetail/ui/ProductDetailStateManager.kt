/*
 * Builds and holds the product detail screen's UI state. Each update swaps the whole immutable
 * state for a copy and returns the new value to the caller. Each update method changes only its
 * own part of the state: the product header with its stacks, the stacks with their error flags and
 * highlight, the expiration date selector, or the movements page. All other fields stay as they
 * were. Private extensions map domain Product and ProductMovement objects to UI models, and the
 * resource delegate supplies localized texts lazily.
 */
package ru.x5.mrm.qualityHour.productDetail.ui

import java.time.LocalDateTime

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.movement.UiMovement
import ru.x5.mrm.composeUiComponents.stack.UiStack
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.qualityHour.productDetail.domain.model.Product
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductMovement
import ru.x5.mrm.qualityHour.productDetail.ui.model.ExpirationDateSelectorState
import ru.x5.mrm.qualityHour.productDetail.ui.model.MovementsPageState
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailTab
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIState
import ru.x5.mrm.qualityHour.productDetail.ui.model.QualityHourStackErrors
import ru.x5.mrm.qualityHour.productDetail.ui.model.UiProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.selectors.expiration.ExpirationDateSelectorParams
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

class ProductDetailStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<ProductDetailUIState>() {

    /**
     * The starting state has no product and no stacks, selects the stacks tab, and holds an empty
     * movements page that is neither loading nor failed, with no expiration selector open.
     */
    override var state = ProductDetailUIState(
        product = null,
        stacks = emptyList(),
        highlightStackId = null,
        selectedTab = ProductDetailTab.STACKS,
        movementsPageState = MovementsPageState(
            movements = emptyList(),
            isLoading = false,
            hasError = false
        ),
        expirationDateSelectorState = null,
    )

    /**
     * Dialog and button texts are resolved through the delegate only when first read, not when the
     * manager is built.
     */
    val quitWithoutSaveTitle by resourceDelegate.lazyString(R.string.quit_without_save_changes_title)
    val quitWithoutSaveMessage by resourceDelegate.lazyString(R.string.quit_without_save_changes_message)
    val quitWithoutStacksSaved by resourceDelegate.lazyString(R.string.quit_without_stacks_added)
    val no by resourceDelegate.lazyString(R.string.no)
    val confirmQuit by resourceDelegate.lazyString(R.string.confirm_quit)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val stacksWillBeRemoved by resourceDelegate.lazyString(R.string.stacks_will_be_removed)
    val stockIsNegative by resourceDelegate.lazyString(R.string.stock_is_negative)
    val continueText by resourceDelegate.lazyString(R.string.continue_text)
    val restoreStacks by resourceDelegate.lazyString(R.string.restore_stacks)
    val soldOut by resourceDelegate.lazyString(R.string.sold_out)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val ok by resourceDelegate.lazyString(R.string.ok)

    /**
     * Rebuilds the header and the stacks with no error flags set. The highlight, selected tab,
     * movements and selector state are kept.
     */
    fun update(product: Product): ProductDetailUIState {
        state = state.copy(
            product = product.mapToUiProduct(),
            stacks = product.mapToUiStacks()
        )
        return state
    }

    /**
     * Only the stacks are rebuilt. Because highlightStackId defaults to null, a call without it
     * clears any current highlight. Each stack whose id appears in errors gets its error flags
     * set.
     */
    fun updateStacks(
        product: Product,
        highlightStackId: String? = null,
        errors: List<QualityHourStackErrors> = emptyList()
    ): ProductDetailUIState {
        state = state.copy(
            stacks = product.mapToUiStacks(errors),
            highlightStackId = highlightStackId
        )
        return state
    }

    /**
     * The selector always opens on the VALID_UNTIL tab. Any earlier selector state is replaced,
     * and stackId is null unless one is passed.
     */
    fun updateExpirationDateParams(
        shelfLife: ShelfLife?,
        shelfLifePeriod: Int?,
        expirationDate: LocalDateTime?,
        stackId: String? = null
    ): ProductDetailUIState {
        state = state.copy(
            expirationDateSelectorState = ExpirationDateSelectorState(
                params = ExpirationDateSelectorParams(
                    selectedTab = ExpirationDateSelectorTab.VALID_UNTIL,
                    expirationDate = expirationDate,
                    shelfLifePeriod = shelfLifePeriod,
                    shelfLife = shelfLife,
                ),
                stackId = stackId
            )
        )
        return state
    }

    // Only null can be passed here, so this always clears the highlight
    fun updateStackHighlight(highlightStackId: Nothing?): ProductDetailUIState {
        state = state.copy(highlightStackId = highlightStackId)
        return state
    }

    /**
     * Replaces the whole movements page, so the defaults matter. For example,
     * setMovements(isLoading = true) shows loading with an empty list and drops any movements
     * shown before.
     */
    fun setMovements(
        movements: List<ProductMovement> = emptyList(),
        isLoading: Boolean = false,
        hasError: Boolean = false
    ): ProductDetailUIState {
        state = state.copy(
            movementsPageState = MovementsPageState(
                movements = movements.mapToUiMovements(),
                isLoading = isLoading,
                hasError = hasError
            )
        )
        return state
    }

    /**
     * The percent is truncated by toInt before formatting, so 12.9f appears as 12 in the message.
     */
    fun getPercentageMessage(percent: Float): String =
        resourceDelegate.getString(R.string.quantity_must_be_less_then_percentage, percent.toInt())

    /**
     * Maps one to one and keeps the order. The result stock is formatted with its unit by
     * getStockString, which resolves string ids through the delegate.
     */
    private fun List<ProductMovement>.mapToUiMovements(): List<UiMovement> = map { movement ->
        UiMovement(
            dateTime = movement.dateTime,
            type = movement.type,
            comment = movement.comment,
            unit = movement.unit,
            quantity = movement.quantity,
            resultStock = getStockString(movement.resultStock, movement.unit) { resourceDelegate.getString(it) },
            sellingPrice = movement.sellingPrice.getOrDummy()
        )
    }

    private fun Product.mapToUiProduct() = UiProduct(
        id = id,
        name = name,
        plu = plu,
        photoThumbnail = photoThumbnail,
        category = category,
        unit = unit,
        stock = stock,
    )

    /**
     * For each stack, only the first error entry with a matching stackId is used. Later duplicates
     * are ignored, and a stack with no entry gets no error flags. A missing day count becomes 0,
     * and a null isCreateMarkdownAllowed counts as allowed. markdownDays and unit come from the
     * product and are shared by every stack.
     */
    private fun Product.mapToUiStacks(errors: List<QualityHourStackErrors> = emptyList()) =
        stacks.map { stack ->
            val stackErrors = errors.firstOrNull { it.stackId == stack.id }
            UiStack(
                id = stack.id,
                expirationDate = stack.expirationDate?.format(DateTimePattern.DD_MM_YY),
                daysBeforeExpire = stack.daysNumberBeforeExpire ?: 0,
                markdownDays = markdownDays,
                quantity = stack.quantity,
                unit = unit,
                state = stack.state,
                isNew = stack.isNew,
                hasQuantityError = stackErrors?.quantity != null,
                hasExpirationDateError = stackErrors?.expirationDate != null,
                isMarkdownAllowed = isCreateMarkdownAllowed ?: true,
            )
        }

}
