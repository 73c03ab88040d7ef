/*
 * Grouped variant ordering receipts by statusCode.name text descending, with the arguments swapped
 * in compareValues.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class StatusDescendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        b.statusCode.name,
        a.statusCode.name
    )
}
