/*
 * Turns an expiration-date task item into the product info screen's UI state and supplies that
 * screen's localized texts. update maps the domain product and its stacks into UI models, stores
 * the result in state and returns it, so state holds no product until update has run. The other
 * members give fixed labels read through delegates from resourceDelegate.lazyString, plus
 * formatted messages for markdown refusals and an expiration warning.
 */
package ru.x5.mrm.expirationDate.ui.productInfo

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItemStack
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoUIState
import ru.x5.mrm.expirationDate.ui.stack.UiExpirationDateProductStack
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ExpirationDateProductInfoStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<ExpirationDateProductInfoUIState>() {

    /**
     * Starts as DEFAULT_STATE, with null product and stacks, and is replaced wholesale by each
     * call to update.
     */
    override var state: ExpirationDateProductInfoUIState = ExpirationDateProductInfoUIState.DEFAULT_STATE

    /**
     * Each delegate is kept as its own field, and the public property of the same meaning below
     * reads through it.
     */
    private val productCanNotBeDiscountedDelegate =
        resourceDelegate.lazyString(R.string.product_сan_not_be_discounted)

    private val markdownCreatedDelegate =
        resourceDelegate.lazyString(R.string.markdown_created)

    private val payAttentionDelegate =
        resourceDelegate.lazyString(R.string.pay_attention)

    private val acceptDelegate =
        resourceDelegate.lazyString(R.string.accept)

    private val productAddedToWriteOffBasketDelegate =
        resourceDelegate.lazyString(R.string.product_added_to_write_off_basket)

    val productCanNotBeDiscounted by productCanNotBeDiscountedDelegate

    val markdownCreated by markdownCreatedDelegate

    val payAttention by payAttentionDelegate

    val accept by acceptDelegate

    val productAddedToWriteOffBasket by productAddedToWriteOffBasketDelegate

    /**
     * Replaces both product and stacks, so nothing from the previous product survives. The caller
     * gets back the same object that is now held in state.
     */
    fun update(product: ExpirationDateTaskItem): ExpirationDateProductInfoUIState {
        val currentState = state

        // regularPrice stays null when regularPrice equals sellingPrice. Each quantity sums only
        // stacks with that recommended state and stays null if none has a quantity. For example,
        // MARKDOWN stacks of 2 and 3 plus a WRITE_OFF stack with none give markdown 5 and
        // write-off null.
        val newProduct = UiExpirationDateProduct(
            id = product.id,
            name = product.name,
            plu = product.plu,
            photoUrl = product.photos.thumbnail,
            categoryName = product.categoryName,
            stock = product.stock,
            unit = product.unit,
            sellingPrice = product.sellingPrice,
            regularPrice = product.regularPrice?.takeIf { it != product.sellingPrice },
            markdownUntil = product.markdownUntil,
            isMarkdownDone = product.isMarkdownDone,
            isWriteOffDone = product.isWriteOffDone,
            recommendMarkdown = product.stacks
                .filter { it.recommendState == TaskItemStackState.MARKDOWN }
                .countStackQuantities(),
            recommendWriteOff = product.stacks
                .filter { it.recommendState == TaskItemStackState.WRITE_OFF }
                .countStackQuantities(),
            state = product.state,
        )
        // Stacks map one to one and each takes the product's unit. They are then sorted by
        // expiration date, earliest first, and stacks with equal dates keep their input order
        // because sortedBy is stable.
        val newStacks = product.stacks
            .map {
                UiExpirationDateProductStack(
                    id = it.id,
                    expirationDate = it.dateExpire,
                    quantity = it.recommendQuantity,
                    unit = product.unit,
                    state = it.recommendState,
                )
            }
            .sortedBy { it.expirationDate }

        state = currentState.copy(
            product = newProduct,
            stacks = newStacks,
        )

        return state
    }

    // Sums the recommended quantities; stays null while no stack has one.
    private fun List<ExpirationDateTaskItemStack>.countStackQuantities(): Float? =
        fold(null as Float?) { acc, stack -> stack.recommendQuantity?.let { (acc ?: 0f) + it } ?: acc }

    /**
     * This getter and the three below differ only in the string resource. Each passes the PLU as
     * the first format argument and the name as the second.
     */
    fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(R.string.product_not_allowed_for_markdown, productPlu, productName)
    }

    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_with_zero_price_not_allowed_for_markdown,
            productPlu, productName
        )
    }

    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String {
        return resourceDelegate.getString(
            R.string.product_without_min_retail_price_not_allowed_for_markdown,
            productPlu, productName
        )
    }

    fun getMessageProductNotFoundInGkNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return resourceDelegate.getString(
            R.string.product_not_found_gk_not_allowed_for_markdown,
            productPlu, productName
        )
    }

    /**
     * The second format argument joins the formatted quantity, a space and the unit's own string.
     * Weight formatting is used only for KG, so a quantity of 3 in any other unit goes through
     * quantityFormatter.
     */
    fun getCheckExpirationWarningMessage(productName: String, productUnit: ProductUnit, writeOffQuantity: Float): String {
        return resourceDelegate.getString(
            R.string.check_expiration_warning,
            productName,
            (if (productUnit == ProductUnit.KG) {
                weightFormatter().format(writeOffQuantity)
            } else {
                quantityFormatter().format(writeOffQuantity)
            }) + " " + resourceDelegate.getString(productUnit.strRsId)
        )
    }
}
