/*
 * Orders excise stamp sets first by a wrapped comparator. When that comparator reports a tie, it
 * compares the sets' ids, so equally ranked sets still get a definite order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet

class IdTieBreakComparator(
    private val previousComparator: Comparator<ReclamationPalletBoxExciseStampSet>,
) : Comparator<ReclamationPalletBoxExciseStampSet> {

    override fun compare(a: ReclamationPalletBoxExciseStampSet, b: ReclamationPalletBoxExciseStampSet): Int {
        val previousComparatorResult = previousComparator.compare(a, b)
        return if (previousComparatorResult != 0) {
            previousComparatorResult
        } else {
            // Reached only on a tie. For example, sets with ids 3 and 7 give a negative result,
            // which puts id 3 first.
            a.id.compareTo(b.id)
        }
    }
}
