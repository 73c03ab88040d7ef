/*
 * Chains a delivery-date comparison after a previous comparator. Any nonzero previous result is
 * returned as is, and only ties fall through, for example equal suppliers then go in ascending
 * deliveryDate order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal class ThenByDeliveryDateAscending(
    private val previous: Comparator<Receipt>
): Comparator<Receipt> {
    override fun compare(a: Receipt, b: Receipt): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) {
            previousCompare
        } else {
            compareValues(
                a.deliveryDate,
                b.deliveryDate
            )
        }
    }
}
