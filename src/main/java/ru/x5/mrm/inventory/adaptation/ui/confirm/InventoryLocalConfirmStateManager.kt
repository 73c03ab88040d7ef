/*
 * Builds the UI state for the local inventory confirm screen. It groups products into one
 * checkable card per category, and each product row shows its stock difference as signed, coloured
 * text. The caller passes the checked ids and the product list to update. The result is stored in
 * state and also returned.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.list.AdditionalData
import ru.x5.mrm.composeUiComponents.list.AdditionalType
import ru.x5.mrm.composeUiComponents.list.ExpandedCheckableCardData
import ru.x5.mrm.composeUiComponents.list.ExpandedCheckableCardItemData
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.toWeightString
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InventoryLocalConfirmStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<InventoryLocalConfirmUIState>() {

    /**
     * Resolved from resources only on first access.
     */
    val confirmSendMessage: String by resourceDelegate.lazyString(R.string.products_sent_to_local_inventory)

    override var state: InventoryLocalConfirmUIState = InventoryLocalConfirmUIState(emptyList())

    fun update(
        checkedIds: Set<String>,
        products: List<InventoryLocalProduct>
    ): InventoryLocalConfirmUIState {
        // An empty list keeps the previous cards instead of clearing them.
        if (products.isEmpty()) return state
        // Distinct compares whole categories (id, name and code), but counting and filtering below
        // match on id only.
        val categories = products.map { it.category }.distinct()
        val cardsData = categories.map { category ->
            val categoryName = "${category.name}(${products.count { it.category.id == category.id }})"
            val data = products.filter { it.category.id == category.id }.map { product ->
                // Difference between the current and the recorded stock, if both are known
                val expCount = if (product.stock != null && product.currentStock != null)
                    // Current minus recorded stock, e.g. 12 − 10 gives +2 and 8 − 10 gives −2.
                    product.currentStock!! - product.stock!!
                else null

                ExpandedCheckableCardItemData(
                    id = product.id,
                    plu = product.plu,
                    photoPath = product.photos?.thumbnail,
                    name = product.name,
                    unit = product.unit,
                    additionalData = if (expCount != null) {
                        val countStr = when (product.unit) {
                            // Piece units truncate toward zero, so 2.7 shows as "2".
                            ProductUnit.UP, ProductUnit.ST -> expCount.toInt().toString()
                            ProductUnit.KG -> expCount.toWeightString()!!
                        }
                        // Only positive values get a "+" because negatives already carry "−". A
                        // zero difference has no sign and is styled as an error.
                        AdditionalData(
                            text = "${if (expCount > 0f) "+" else ""}$countStr${
                                resourceDelegate.getString(
                                    product.unit.strRsId
                                )
                            }",
                            type = if (expCount > 0f) AdditionalType.SUCCESS else AdditionalType.ERROR
                        )
                    } else {
                        // Without both stock values the row gets empty text in the default style.
                        AdditionalData(text = "", type = AdditionalType.DEFAULT)
                    },
                    isChecked = checkedIds.contains(product.id)
                )
            }

            ExpandedCheckableCardData(
                title = categoryName,
                items = data
            )
        }
        // Copy replaces only the card list and keeps the state's other fields.
        state = state.copy(data = cardsData)
        return state
    }
}
