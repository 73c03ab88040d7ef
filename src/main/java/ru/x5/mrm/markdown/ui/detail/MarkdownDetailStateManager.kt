/*
 * Keeps the UI state for a markdown detail screen and supplies its localized texts. Each mutator
 * copies the current MarkdownDetailUIState with a few fields changed, stores the copy back into
 * state and returns it, so every later call builds on the newest snapshot. The update methods run
 * the domain product through a private mapper that picks a UI variant by product kind and reduces
 * scanned codes to counts. String properties and message formatters pull their text from the
 * injected ResourceDelegate.
 */
package ru.x5.mrm.markdown.ui.detail

import java.time.LocalDate
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIState
import ru.x5.mrm.markdown.ui.detail.model.MarkdownPriceErrorType
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownDetailStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownDetailUIState>() {

    // Strings
    val apply by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.apply_action)
    /**
     * Every property in this block delegates to resourceDelegate.lazyString, so reading it goes
     * through that delegate's getValue for the given resource id.
     */
    val cancel by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.cancel)
    val howManyCisesWantToDelete by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.how_many_cises_do_you_want_to_delete)
    val howManyAlcoholStampsWantToDelete by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.how_many_alcohol_stamps_do_you_want_to_delete)
    val howManyAlcoholSetsWantToDelete by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.how_many_alcohol_sets_do_you_want_to_delete)
    val deleteAll by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_all)
    val deleteSome by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_some)
    val deleteCis by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_cis)
    val deleteAlcoholStamp by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_alcohol_stamp)
    val deleteAlcoholSet by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_alcohol_set)
    val delete by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete)
    val error by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.error)
    val failedCreateMarkdown by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.failed_create_markdown)
    val quitWithoutSave by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.quit_without_save)
    val quitWithoutSaveChangesQuestion by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.quit_without_save_changes_title)
    val quitFromMarkdownDescription by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.quit_from_markdown_description)
    val deleteAllCises by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.delete_all_cises)
    val signQuestion by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.sign_question)
    val markdownCreatedError by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.markdown_created_error)
    val repeat by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.repeat)
    /**
     * Exposed as quit but resolved from the logout string resource.
     */
    val quit by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.logout)
    val markdownCreated by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.markdown_created)
    val wouldYouLikeToMarkdownAnotherUnit by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.would_you_like_to_markdown_another_unit)
    val markdownMore by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.markdown_more)
    val complete by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.complete)
    val productNotFoundInGK by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.product_not_found_gk)
    val productCanNotBeDiscounted by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.product_сan_not_be_discounted)

    /**
     * The PLU and the name go in as format arguments in that order, so the resource's placeholders
     * must expect them that way. The next two formatters follow the same order for the zero-price
     * and missing-minimum-retail-price messages.
     */
    fun getMessageProductNotAllowedForMarkdown(productPlu: String,productName: String) = resourceDelegate.getString(ru.x5.mrm.resources.R.string.product_not_allowed_for_markdown, productPlu, productName)
    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String,productName: String) = resourceDelegate.getString(ru.x5.mrm.resources.R.string.product_with_zero_price_not_allowed_for_markdown, productPlu, productName)
    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String,productName: String) = resourceDelegate.getString(ru.x5.mrm.resources.R.string.product_without_min_retail_price_not_allowed_for_markdown, productPlu, productName)

    /**
     * Starts as a default-constructed state, and every method below replaces it with a whole new
     * copy rather than changing fields in place.
     */
    override var state: MarkdownDetailUIState = MarkdownDetailUIState()

    /**
     * Sets the product and both price bounds in one copy. Unlike updateProduct, it leaves
     * priceError and quantityError untouched.
     */
    fun update(
        typedProduct: MarkdownTypedProduct,
        minMarkdownPrice: Float,
        maxMarkdownPrice: Float
    ) = state.copy(
        product = typedProduct.mapTypedProduct(),
        minMarkdownPrice = minMarkdownPrice,
        maxMarkdownPrice = maxMarkdownPrice
    ).also { state = it }

    /**
     * Replaces the product and clears both the price and quantity errors, since those were judged
     * against the previous product. The min and max markdown bounds stay as they were.
     */
    fun updateProduct(typedProduct: MarkdownTypedProduct) = state.copy(
        product = typedProduct.mapTypedProduct(),
        priceError = null,
        quantityError = false
    ).also { state = it }

    /**
     * The null default means a call with no argument clears the price error.
     */
    fun priceErrorChange(error: MarkdownPriceErrorType? = null) = state.copy(
        priceError = error
    ).also { state = it }

    /**
     * The false default means a call with no argument clears the quantity error.
     */
    fun quantityErrorChange(error: Boolean = false) = state.copy(
        quantityError = error
    ).also { state = it }

    /**
     * Any new date, null included, also resets expirationDateError, so an old error does not
     * outlive the value it was raised for.
     */
    fun expirationDateChange(expirationDate: LocalDate?) = state.copy(
        expirationDate = expirationDate,
        expirationDateError = false
    ).also { state = it }

    /**
     * Changes only the error flag and leaves the stored date as it is.
     */
    fun expirationDateErrorChange(error: Boolean) = state.copy(
        expirationDateError = error
    ).also { state = it }

    /**
     * Writes state: it stores the flag and returns the new snapshot.
     */
    fun isExpirationDateVisible(isExpirationDateVisible: Boolean) = state.copy(
        isExpirationDateVisible = isExpirationDateVisible
    ).also { state = it }

    /**
     * Builds the shared UiMarkdownDetailProduct once from the inner product, then wraps it in the
     * variant that matches the receiver's type. Only the thumbnail photo is carried over, and
     * quantityForMarkdown is renamed to stocksForMarkdown.
     */
    private fun MarkdownTypedProduct.mapTypedProduct(): UiMarkdownTypedProduct {
        val uiProduct = UiMarkdownDetailProduct(
            id = product.id,
            name = product.name,
            plu = product.plu,
            photoUrl = product.photos.thumbnail,
            categoryName = product.categoryName,
            stocksForMarkdown = product.quantityForMarkdown,
            unit = product.unit,
            stock = product.stock,
            regularPrice = product.regularPrice,
            sellingPrice = product.sellingPrice,
            markdownPrice = product.markdownPrice,
            minMarkdownPrice = product.minMarkdownPrice,
            minRetailPrice = product.minRetailPrice
        )
        // The when is used as a returned expression with no else branch, so the compiler requires
        // its branches to cover every case. The piece-marked variant reports how many codes were
        // scanned. For the weight-marked variant, cisState is null when no code is scanned, true
        // for a real code and false for a fake one.
        return when (this) {
            is MarkdownTypedProduct.PieceProduct -> UiMarkdownTypedProduct.UiPieceProduct(
                uiProduct = uiProduct,
                quantity = quantity
            )
            is MarkdownTypedProduct.WeightProduct -> UiMarkdownTypedProduct.UiWeightProduct(
                uiProduct = uiProduct,
                quantity = quantity
            )
            is MarkdownTypedProduct.PieceMarkedProduct -> UiMarkdownTypedProduct.UiPieceWithCisProduct(
                uiProduct = uiProduct,
                scannedCis = scannedCises.size,
                isCisRequired= isCisRequired,
            )
            is MarkdownTypedProduct.WeightMarkedProduct -> UiMarkdownTypedProduct.UiWeightWithCisProduct(
                uiProduct = uiProduct,
                quantity = quantity,
                isCisRequired = isCisRequired,
                cisState = scannedCis?.let { !it.isFake }
            )
            is MarkdownTypedProduct.AlcoholProduct -> UiMarkdownTypedProduct.UiAlcoholProduct(
                uiProduct = uiProduct,
                scannedAlcoholStamps = scannedStamps.size,
            )
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Example with stampsInSetSize 3. Sets with sizes [3, 3, 1] give current 1. Sizes
                // [3, 3] give current 0 because the last set is full. An empty list gives current
                // 0, since lastSet is null.
                val lastSet = scannedStampsInSets.lastOrNull()
                // Stamps of the last set only count while that set is started but not yet full
                val currentAlcoholStampsInLastSet =
                    if (lastSet != null && lastSet.alcoholStamps.isNotEmpty() && lastSet.alcoholStamps.size != stampsInSetSize) lastSet.alcoholStamps.size else 0
                // completedAlcoholSets counts every set in the list whose size equals
                // stampsInSetSize exactly, wherever it sits. For [3, 3, 1] that gives 2 completed
                // sets and 1 current stamp.
                UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    uiProduct = uiProduct,
                    alcoholSetSize = stampsInSetSize,
                    currentAlcoholStampsInSet = currentAlcoholStampsInLastSet,
                    completedAlcoholSets = scannedStampsInSets.count { it.alcoholStamps.size == stampsInSetSize },
                )
            }
        }
    }
}
