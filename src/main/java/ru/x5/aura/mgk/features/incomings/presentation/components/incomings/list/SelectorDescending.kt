/*
 * Compares receipts by a selector-extracted Comparable key in descending order by swapping the
 * arguments to compareValues.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class SelectorDescending<R: Comparable<R>>(
    private val selector: (Receipt) -> R
): Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        selector(b),
        selector(a)
    )
}
