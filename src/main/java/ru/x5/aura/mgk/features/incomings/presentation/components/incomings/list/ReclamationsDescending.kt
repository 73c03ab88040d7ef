/*
 * Puts receipts with undeleted reclamations first by comparing the 0 or 1 flag values in swapped
 * order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class ReclamationsDescending : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        if (b.hasNotDeletedReclamations) 1 else 0,
        if (a.hasNotDeletedReclamations) 1 else 0
    )
}
