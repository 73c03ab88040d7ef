/*
 * Grouped variant sorting by supplier ascending, where a null supplier is compared as empty text.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class SupplierAscendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.supplier ?: "",
        b.supplier ?: ""
    )
}
