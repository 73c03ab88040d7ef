package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

/**
 * If deliveryDate can be null, compareValues ranks null before any date.
 */
internal class DeliveryDateAscending : Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt) = compareValues(
        a.deliveryDate,
        b.deliveryDate
    )
}
