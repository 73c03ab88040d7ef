/*
 * Grouped variant that swaps the arguments, so a receipt whose flag maps to 1 sorts before one
 * mapped to 0.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class ReclamationsDescendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        if (b.hasNotDeletedReclamations) 1 else 0,
        if (a.hasNotDeletedReclamations) 1 else 0
    )
}
