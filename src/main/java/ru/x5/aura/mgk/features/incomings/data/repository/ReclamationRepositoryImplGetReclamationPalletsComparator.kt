/*
 * Provides a Comparator that sorts ReclamationPallet values in ascending order of palletNumber.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet

// Orders reclamation pallets by pallet number.
internal class ReclamationRepositoryImplGetReclamationPalletsComparator : Comparator<ReclamationPallet> {
    /**
     * compareValues applies natural ordering and places null values before non-null ones.
     */
    override fun compare(a: ReclamationPallet, b: ReclamationPallet): Int =
        compareValues(
            a.palletNumber,
            b.palletNumber,
        )
}
