/*
 * Orders receipts by releaseDate, smallest first, using compareValues, which places a null key
 * before any non-null one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class ReleaseDateAscending : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.releaseDate,
        b.releaseDate
    )
}
