/*
 * Grouped variant ordering receipts by statusCode.name text ascending, compared as plain strings
 * with compareValues.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class StatusAscendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.statusCode.name,
        b.statusCode.name
    )
}
