/*
 * Grouped variant sorting by supplier descending, swapping the arguments and comparing a null
 * supplier as empty text.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class SupplierDescendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        b.supplier ?: "",
        a.supplier ?: ""
    )
}
