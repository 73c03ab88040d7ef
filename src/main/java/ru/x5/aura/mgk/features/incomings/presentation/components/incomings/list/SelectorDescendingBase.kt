/*
 * Descending comparison on a selector key, serving in DocumentSorter as the ungrouped base beneath
 * the delivery-date tie-breaker.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class SelectorDescendingBase<R: Comparable<R>>(
    private val selector: (Receipt) -> R
): Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        selector(b),
        selector(a)
    )
}
