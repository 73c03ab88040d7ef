/*
 * Holds the current search-pallet UI state and resolves its message strings from resources; update
 * stores a copy with new PLUs and pallets and returns that stored state.
 */
package ru.x5.mrm.acceptance.ui.searchPallet

import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class SearchPalletStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<SearchPalletUIState>() {

    val productsNotFound by resourceDelegate.lazyString(R.string.product_not_found)

    override var state = SearchPalletUIState()

    fun getProductPluNotFoundMessage(pluValue: String) =
        resourceDelegate.getString(R.string.product_plu_not_found, pluValue)

    fun getProductsPluNotFoundMessage(plusValues: String) =
        resourceDelegate.getString(R.string.products_plu_not_found, plusValues)

    /**
     * copy is called with positional arguments, filling the first two SearchPalletUIState
     * properties in declaration order; other properties keep their current values.
     */
    fun update(searchPlus: List<String>, pallets: List<PalletData>): SearchPalletUIState =
        state.copy(
            searchPlus,
            pallets,
        ).run {
            // The qualified this assigns the manager's state rather than a property of the copy
            // that run receives.
            this@SearchPalletStateManager.state = this
            this@SearchPalletStateManager.state
        }
}
