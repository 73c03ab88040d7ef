/*
 * Holds the chosen conditions and category ids of a parcelable filter and applies them to a
 * product list. Invoking it narrows by category first and then by condition, and an empty list of
 * either kind lets every product through that step.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.inventory.adaptation.domain.Condition
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct

@Parcelize
class InventoryLocalFilter(
    val conditions: List<Condition> = listOf(),
    val categories: List<Int> = listOf()
) : Parcelable {
    /**
     * These two flags are exact complements.
     */
    val isNotEmpty get() = conditions.isNotEmpty() || categories.isNotEmpty()
    val isEmpty get() = conditions.isEmpty() && categories.isEmpty()

    /**
     * Category and condition steps are combined with AND, so a product must pass both to stay in
     * the result.
     */
    operator fun invoke(list: List<InventoryLocalProduct>): List<InventoryLocalProduct> =
        list
            .filter {
                if (categories.isNotEmpty())
                    categories.contains(it.category.id)
                else true
            }.filter {
                if (conditions.isNotEmpty())
                    // Conditions are combined with OR. For example, a product with stock 5 and
                    // currentStock null matches both NEED_TO_PROCESS and WITH_DEVIATIONS, since 5
                    // differs from null.
                    conditions.any { filter ->
                        when (filter) {
                            Condition.NEED_TO_PROCESS -> it.currentStock == null
                            Condition.WITH_DEVIATIONS -> it.stock != it.currentStock
                            Condition.WITHOUT_DEVIATIONS -> it.stock == it.currentStock
                        }
                    }
                else true
            }
}
