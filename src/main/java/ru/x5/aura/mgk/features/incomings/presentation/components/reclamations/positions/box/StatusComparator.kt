package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet

/**
 * Orders excise stamp sets by the declaration order of their status enum, earlier constants first.
 * Equal statuses give 0, so ties need another comparator to break them.
 */
class StatusComparator : Comparator<ReclamationPalletBoxExciseStampSet> {

    override fun compare(a: ReclamationPalletBoxExciseStampSet, b: ReclamationPalletBoxExciseStampSet): Int =
        a.status.ordinal.compareTo(b.status.ordinal)
}
