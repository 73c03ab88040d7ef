/*
 * Posts a categories result coming back from navigation to the filter screen as an event, then
 * clears the stored result.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal fun InventoryLocalFilterScreen.handleCategoriesResult(
    result: Any?,
    resultManager: ResultManager,
    key: String? = null
) {
    (result as CategoriesScreenResult?)?.let { (categories) ->
        postEvent(InventoryLocalFilterUIEvent.SetCategories(categories))
    }
    // Clearing runs even when the result was null; without a key it uses the canonical name of
    // CategoriesScreenResult.
    resultManager.clearResult(key ?: CategoriesScreenResult::class.java.canonicalName!!)
}
