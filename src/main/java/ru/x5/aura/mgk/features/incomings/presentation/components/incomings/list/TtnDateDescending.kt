/*
 * Compares receipts by ttnDate, largest first, by passing the two dates to compareValues in
 * swapped order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class TtnDateDescending : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        b.ttnDate,
        a.ttnDate
    )
}
