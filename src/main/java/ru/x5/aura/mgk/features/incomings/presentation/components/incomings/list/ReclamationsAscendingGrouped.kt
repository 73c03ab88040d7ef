/*
 * Grouped variant: maps hasNotDeletedReclamations to 1 and its absence to 0, so receipts without
 * them come first.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class ReclamationsAscendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        if (a.hasNotDeletedReclamations) 1 else 0,
        if (b.hasNotDeletedReclamations) 1 else 0
    )
}
