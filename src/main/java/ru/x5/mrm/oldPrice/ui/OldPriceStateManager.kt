/*
 * Turns a FullOldPrice domain object into the OldPriceUIState for the old-price task screen, and
 * supplies its localized strings. update builds the task header through getTaskInfo and the
 * product list through getItems, which maps each Product with mapToUiOldPriceProduct and
 * mapPromotion. Both results are written into the shared state, which update also returns.
 * getItems sets the two private button flags as a side effect. The message helpers only read from
 * resourceDelegate and do not change state.
 */
package ru.x5.mrm.oldPrice.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlin.comparisons.compareBy
import kotlin.collections.sortedWith
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductCounter
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.oldPrice.domain.FullOldPrice
import ru.x5.mrm.oldPrice.domain.PriceTagType
import ru.x5.mrm.oldPrice.domain.Product
import ru.x5.mrm.oldPrice.ui.component.UiOldPriceProduct
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper

class OldPriceStateManager(
    private val resourceDelegate: ResourceDelegate,
    userProvider: UserProvider
) : BaseStateManager<OldPriceUIState>() {

    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val successPriceTagList by resourceDelegate.lazyString(R.string.success_price_tag_list)

    private val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val productsNotFoundGk by resourceDelegate.lazyString(R.string.products_not_found_gk)
    private val notAllProductsNotFoundGk by resourceDelegate.lazyString(R.string.not_all_products_not_found_gk)
    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)

    /**
     * Recomputed by getItems on every update call, together with isPrintBtnVisible.
     */
    private var isCompletedBtnVisible: Boolean = false

    private var isPrintBtnVisible: Boolean = false

    /**
     * The !! makes construction throw if the user provider has no role; taskInfo stays null until
     * the first update call.
     */
    override var state: OldPriceUIState = OldPriceUIState(
        taskInfo = null,
        userRole = userProvider.getRole()!!
    )

    /**
     * One copy replaces taskInfo and productItems and keeps every other field of the previous
     * state.
     */
    fun update(fullOldPrice: FullOldPrice): OldPriceUIState {
        state = state.copy(
            taskInfo = getTaskInfo(fullOldPrice),
            productItems = getItems(fullOldPrice)
        )
        return state
    }

    /**
     * Returns null unless invalid products are flagged. The case for exactly one invalid product
     * is checked first. With 5 scanned: 1 invalid gives the single-product text, 5 gives the
     * all-products text, and 3 gives the partial text. With 1 scanned and 1 invalid, the
     * single-product text wins.
     */
    fun getScannedProductsErrorMessage(productCounter: ProductCounter): String? {
        return if (productCounter.isAvailableInvalidProducts) {
            when (productCounter.invalidProductCount) {
                1 -> productNotFoundGk
                productCounter.scannedProductCount -> productsNotFoundGk
                else -> notAllProductsNotFoundGk
            }
        } else null
    }

    /**
     * Formats the selected-layout string with the given name inserted as its argument.
     */
    fun getSelectedLayoutMessage(layoutName: String) = resourceDelegate.getString(
        R.string.selected_layout_message,
        layoutName
    )

    /**
     * run makes the FullOldPrice fields available unqualified. Inside this block, state is the
     * domain task state, not the manager's UI state.
     */
    private fun getTaskInfo(fullOldPrice: FullOldPrice) = fullOldPrice.run {
        UiTaskInfo(
            id = id,
            type = UiTaskTypeMapper(taskType),
            name = shortDescription,
            state = UiTaskStateMapper(state),
            priority = UiTaskPriorityMapper(priority),
            department = UiDepartmentMapper(department),
            executor = UiTaskEmployeeMapper(executor),
            author = creator?.let {
                UiTaskEmployeeMapper(
                    it
                )
            },
            createdAt = createdAt,
            deadLine = deadline,
            instruction = instruction
        )
    }

    /**
     * The completed button is shown only when no product has SCAN_TAG, so an empty product list
     * also shows it. Products are ordered by priceTagType.sortCode, then groupCode, then
     * categoryName. For example, two products with equal sortCode fall back to comparing
     * groupCode. toMutableStateList returns a snapshot list that Compose can observe.
     */
    private fun getItems(fullOldPrice: FullOldPrice): SnapshotStateList<UiOldPriceProduct> {
        isPrintBtnVisible = true
        isCompletedBtnVisible =
            fullOldPrice.products.none { it.priceTagType == PriceTagType.SCAN_TAG }
        return fullOldPrice.products
            .sortedWith(
                compareBy(
                    { it.priceTagType.sortCode },
                    { it.groupCode },
                    { it.categoryName }
                )
            )
            .map(::mapToUiOldPriceProduct)
            .toMutableStateList()
    }

    /**
     * Wraps the component-level product model together with priceTagType. The positional null
     * fills the constructor's sixth parameter.
     */
    private fun mapToUiOldPriceProduct(product: Product): UiOldPriceProduct {
        return UiOldPriceProduct(
            product = ru.x5.mrm.composeUiComponents.product.oldPrice.UiOldPriceProduct(
                id = product.id,
                name = product.name,
                plu = product.plu,
                categoryName = product.categoryName,
                photoUrl = product.photoUrl,
                null,
                oldPrice = product.oldPrice,
                newPrice = product.newPrice,
                regularPrice = product.newPrice?.let {
                    // Also null whenever newPrice is null. With newPrice 99: a regular price of 99
                    // gives null, and 120 gives 120.
                    product.regularPrice
                        ?.takeIf { // обычная цена передаётся, только если отличается от финальной
                            it != product.newPrice
                        }
                },
                childCardPrice = product.childCardPrice,
                stock = product.stock,
                unit = product.unit,
                promotion = mapPromotion(product.promotion)
            ),
            priceTagType = product.priceTagType
        )
    }

    /**
     * Each promotion subtype maps to the matching UiPromotion.Type. Only IR and MplusN pass n.
     * MplusN also passes m, while IR sets m to null explicitly and adds discountPercent.
     */
    private fun mapPromotion(promotion: Promotion?): UiPromotion? {
        return when (promotion) {
            is Promotion.BfPs -> UiPromotion(
                type = UiPromotion.Type.BFPS,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate
            )
            is Promotion.CARD -> UiPromotion(
                type = UiPromotion.Type.CARD,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate
            )
            is Promotion.IR -> UiPromotion(
                type = UiPromotion.Type.IR,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate,
                m = null,
                n = promotion.n,
                discountPercent = promotion.discountPercent
            )
            is Promotion.MplusN -> UiPromotion(
                type = UiPromotion.Type.MN,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate,
                m = promotion.m,
                n = promotion.n
            )
            is Promotion.PROMO -> UiPromotion(
                type = UiPromotion.Type.PROMO,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate
            )
            // A product without a promotion gets no UI promotion.
            null -> null
        }
    }
}
