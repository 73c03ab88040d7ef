/*
 * Holds the task screen's UI state and rebuilds it from domain items. update maps each Item field
 * by field into a UiActivatedPriceTag, copies the list into the state and returns the new state,
 * so callers can use it directly.
 */
package ru.x5.mrm.activatedPriceTag.ui

import ru.x5.mrm.activatedPriceTag.domain.model.Item
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiState
import ru.x5.mrm.activatedPriceTag.ui.model.UiActivatedPriceTag
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PrintActivatedPriceTagTaskStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PrintActivatedPriceTagTaskUiState>() {
    override var state: PrintActivatedPriceTagTaskUiState = PrintActivatedPriceTagTaskUiState()

    /**
     * Localized message resolved lazily through the resource delegate on first read.
     */
    val selectedPriceTagsSentPrinting by resourceDelegate.lazyString(R.string.selected_price_tags_sent_printing)

    fun update(priceTag: List<Item>): PrintActivatedPriceTagTaskUiState {
        // The list is the first copy argument; every other state field keeps its value.
        state = state.copy(
            mapUiActivatedPriceTag(priceTag)
        )

        return state
    }

    private fun mapUiActivatedPriceTag(priceTag: List<Item>): List<UiActivatedPriceTag> {
        return priceTag.map {
            UiActivatedPriceTag(
                it.article,
                it.name,
                it.price,
                it.printed,
                it.photoUrl,
                it.fullSizePhotoUrl
            )
        }
    }
}
