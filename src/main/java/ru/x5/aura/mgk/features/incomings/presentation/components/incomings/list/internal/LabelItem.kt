/*
 * Sealed set of four label kinds for a receipt row, each holding one Receipt value or, for Egais,
 * a blocked flag, so a when over LabelItem must cover all four.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

internal sealed class LabelItem {
    // Приемка без касания
    data class ContactlessAcceptance(
        val contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
    ) : LabelItem()

    // Алкоголь
    data class Alcohol(
        val alcoholTypeCode: Receipt.AlcoholTypeCode,
    ) : LabelItem()

    // Нарушение тр.схемы
    data class TransportViolation(
        val violation: Receipt.TransportViolation,
    ) : LabelItem()

    // Блокировка
    data class Egais(
        val isBlocked: Boolean,
    ) : LabelItem()
}
