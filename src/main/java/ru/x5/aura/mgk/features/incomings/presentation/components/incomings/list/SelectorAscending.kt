/*
 * Compares receipts by whatever Comparable key selector extracts, ascending, calling selector once
 * for each receipt per comparison.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class SelectorAscending<R: Comparable<R>>(
    private val selector: (Receipt) -> R
): Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        selector(a),
        selector(b)
    )
}
