/*
 * Builds the markdown screen's UI state and supplies its localized texts. Domain markdowns and
 * filter categories are mapped into UI models and written into one `state` through `copy`, and
 * every mutating method returns that new state. Fixed texts are exposed as lazily resolved string
 * properties, while messages that need a product's PLU and name are formatted on each call. Card
 * reveal changes act only on an already loaded list.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.domain.MarkdownFilter
import ru.x5.mrm.markdown.domain.MarkdownInGK
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIState
import ru.x5.mrm.markdown.ui.main.model.MarkdownsInGKData
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownInGK
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownProductCategory
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownStateManager(
    val resourceDelegate: ResourceDelegate,
) : BaseStateManager<MarkdownUIState>() {

    /**
     * Starts as a default `MarkdownUIState`; each update replaces it with a copy rather than
     * editing it.
     */
    override var state = MarkdownUIState()

    /**
     * Each text is resolved through `resourceDelegate.lazyString`, and the public `by` properties
     * below read them.
     */
    private val deleteSelectedMarkdownsDelegate =
        resourceDelegate.lazyString(R.string.delete_markdowns_question)

    private val deleteSelectedMarkdownsDescriptionDelegate =
        resourceDelegate.lazyString(R.string.delete_markdowns_question_description)

    private val deleteDelegate = resourceDelegate.lazyString(R.string.delete)
    private val cancelDelegate = resourceDelegate.lazyString(R.string.cancel)

    private val needToScanProductPriceTagOrCisOrAlcoholStampDelegate = resourceDelegate.lazyString(
        R.string.for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp
    )
    private val productNotFoundInGKDelegate = resourceDelegate.lazyString(R.string.product_not_found_gk)

    private val productCanNotBeDiscountedDelegate =
        resourceDelegate.lazyString(R.string.product_сan_not_be_discounted)

    private val removeItFromListDelegate = resourceDelegate.lazyString(R.string.remove_it_from_list)

    private val signPointDelegate = resourceDelegate.lazyString(R.string.sign_point)
    private val signQuestionDelegate = resourceDelegate.lazyString(R.string.sign_question)

    private val markdownCreatedDelegate = resourceDelegate.lazyString(R.string.markdown_created)
    private val markdownDeletedDelegate = resourceDelegate.lazyString(R.string.markdown_deleted)
    private val markdownsDeletedDelegate = resourceDelegate.lazyString(R.string.markdowns_deleted)

    private val acceptDelegate = resourceDelegate.lazyString(R.string.accept)

    val deleteSelectedMarkdowns by deleteSelectedMarkdownsDelegate
    val deleteSelectedMarkdownsDescription by deleteSelectedMarkdownsDescriptionDelegate

    val delete by deleteDelegate
    val cancel by cancelDelegate

    val needToScanProductPriceTagOrCisOrAlcoholStamp by needToScanProductPriceTagOrCisOrAlcoholStampDelegate
    val productNotFoundInGK by productNotFoundInGKDelegate
    val productCanNotBeDiscounted by productCanNotBeDiscountedDelegate
    val removeItFromList by removeItFromListDelegate

    val signPoint by signPointDelegate
    val signQuestion by signQuestionDelegate

    val markdownCreated by markdownCreatedDelegate
    val markdownDeleted by markdownDeletedDelegate
    val markdownsDeleted by markdownsDeletedDelegate

    val accept by acceptDelegate

    fun updateMarkdownsInGK(
        markdowns: List<MarkdownInGK>,
        filter: MarkdownFilter,
        selectionMode: Boolean = false,
        isLoading: Boolean = false,
        isError: Boolean = false,
    ): MarkdownUIState {
        // The filter is replaced on every call, even while loading or on error.
        state = state.copy(
            filter = mapFilter(filter),
            markdownsInGKData = when {
                // Loading is checked before error, so `isLoading = true, isError = true` gives
                // `Loading`, and `markdowns` is used only when both flags are false.
                isLoading -> MarkdownsInGKData.Loading
                isError -> MarkdownsInGKData.Error
                else -> MarkdownsInGKData.Success(
                    markdowns = markdowns.map {
                        // Each domain markdown becomes a `UiMarkdownInGK` carrying its `checked`
                        // flag, and the result is turned into a Compose snapshot list.
                        UiMarkdownInGK(
                            id = it.id,
                            plu = it.plu,
                            name = it.name,
                            photoUrl = it.photos.thumbnail,
                            quantity = it.quantity,
                            unit = it.unit ?: ProductUnit.ST,
                            markdownDate = it.markdownDate,
                            priceBefore = it.priceBefore,
                            priceAfter = it.priceAfter,
                            isDeletable = it.isDeletable,
                            isRemoveWithCis = it.isRemoveWithCis,
                            checked = it.checked
                        )
                    }
                        .toMutableStateList()
                )
            },
            selectionMode = selectionMode
        )

        return state
    }

    /**
     * Only categories are carried over, each with its id, name, code and checked flag.
     */
    fun mapFilter(filter: MarkdownFilter): UiMarkdownFilter {
        return UiMarkdownFilter(
            categories = filter.categories.map {
                UiMarkdownProductCategory(
                    id = it.id,
                    name = it.name,
                    code = it.code,
                    checked = it.checked
                )
            }
        )
    }

    fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        // The PLU and the name are passed as format arguments in that order, and the other message
        // builders below use the same order.
        return resourceDelegate.getString(
            R.string.product_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String {
        return resourceDelegate.getString(
            R.string.product_with_zero_price_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String {
        return resourceDelegate.getString(
            R.string.product_without_min_retail_price_not_allowed_for_markdown,
            productPlu,
            productName
        )

    }

    fun getMessageProductNotFoundInGkNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String {
        return resourceDelegate.getString(
            R.string.product_not_found_gk_not_allowed_for_markdown,
            productPlu,
            productName
        )
    }

    /**
     * Does nothing unless the list is loaded as `Success`, and then returns the current state as
     * is.
     */
    fun revealedMarkdownInGKCard(markdownId: Int, revealed: Boolean): MarkdownUIState {
        when (val data = state.markdownsInGKData) {
            is MarkdownsInGKData.Success -> {
                state = state.copy(
                    markdownsInGKData = MarkdownsInGKData.Success(
                        markdowns = data.markdowns.map {
                            // Cards are updated in place; only the target card is revealed
                            if (revealed) {
                                // Revealing sets every card's flag from an id match, so any other
                                // open card closes. Example: with cards 1, 2 and 3 and card 2
                                // open, calling with (3, true) closes 2 and opens 3.
                                it.isRevealed = it.id == markdownId
                            } else if (it.id == markdownId) {
                                // Hiding touches only the matching card. Example: calling with (3,
                                // false) closes 3 and leaves card 2 as it was.
                                it.isRevealed = false
                            }
                            // The same card objects go into a new `Success` value, so `state`
                            // changes by replacement even though the cards are edited directly.
                            it
                        }
                            .toMutableStateList()
                    )
                )
            }
            else -> {}
        }

        return state
    }
}
