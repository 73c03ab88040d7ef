package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

/**
 * Orders by the text of alcohol.name, compared as plain strings.
 */
internal class AlcoholAscendingGrouped : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.alcohol.name,
        b.alcohol.name
    )
}
