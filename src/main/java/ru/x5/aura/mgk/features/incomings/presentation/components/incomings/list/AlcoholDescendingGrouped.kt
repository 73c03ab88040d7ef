package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

/**
 * Reverse string order of alcohol.name; equal names compare as 0.
 */
internal class AlcoholDescendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        b.alcohol.name,
        a.alcohol.name
    )
}
