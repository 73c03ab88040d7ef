package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

/**
 * Same key as the grouped variant; here delivery date breaks ties.
 */
internal class AlcoholAscending : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.alcohol.name,
        b.alcohol.name
    )
}
