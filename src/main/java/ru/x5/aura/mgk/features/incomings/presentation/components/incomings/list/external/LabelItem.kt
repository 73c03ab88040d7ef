/*
 * Defines the closed set of labels a receipt row can show; each variant holds only the receipt
 * data its label needs, so a when over LabelItem can cover every case.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

sealed class LabelItem {

    data class Egais(
        val isBlocked: Boolean
    ) : LabelItem()

    data class VeterinaryCertificate(
        val receipt: Receipt,
        val text: String
    ) : LabelItem()

    /**
     * Carries no data, so one shared instance serves every row.
     */
    data object EvsdReturn : LabelItem()

    data class Alcohol(
        val alcoholTypeCode: Receipt.AlcoholTypeCode
    ) : LabelItem()

    data class TransportViolation(
        val violation: Receipt.TransportViolation
    ) : LabelItem()

    data class ContactlessAcceptance(
        val contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort
    ) : LabelItem()
}
