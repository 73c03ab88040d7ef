/*
 * Serializable group of receipts for one date.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

@Serializable
data class ReceiptModel(
    val date: LocalDate,
    val data: List<Receipt>,
) {
    /**
     * Set once when the object is built.
     */
    val count = data.size

    fun isEmpty() = data.isEmpty()

    /**
     * Returns a copy with the same date and a recomputed count; for example, 3 receipts with 1
     * match give count 1, and no matches give an empty model.
     */
    fun filterByType(receiptTypeCode: Receipt.Codes) = copy(
        data = data.filter {
            it.type.code == receiptTypeCode
        },
    )
}
