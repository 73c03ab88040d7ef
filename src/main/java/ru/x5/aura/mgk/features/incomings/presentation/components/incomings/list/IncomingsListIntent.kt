/*
 * Declares the closed set of events that the incomings list accepts, each one a UiIntent. SetData
 * supplies the receipts together with the chosen sort field, the sort order and a grouping flag.
 * Refresh and ShowEvsdHint carry no data. The remaining cases carry the receipt, or the receipt
 * detail, that the user acted on.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import androidx.compose.runtime.Immutable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface IncomingsListIntent : UiIntent {
    @Immutable
    data class SetData(
        val receipts: List<ReceiptModel>?,
        val sortType: Pair<DocumentSortType, OrderType>,
        val isNeedGrouping: Boolean,
    ) : IncomingsListIntent

    data object Refresh : IncomingsListIntent

    data class OnClickTransportViolation(val transportViolation: Receipt.TransportViolation) :
        IncomingsListIntent

    data class OnClickContactlessAcceptance(val contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) :
        IncomingsListIntent

    data class OpenDocument(val receipt: Receipt) : IncomingsListIntent

    data class ShowVeterinaryCertificateHint(val receipt: Receipt) : IncomingsListIntent

    data object ShowEvsdHint : IncomingsListIntent

    data class OpenLinkedReclamations(val receipt: Receipt) : IncomingsListIntent

    /**
     * These two interfaces are not sealed, so they can be implemented outside this file. That lets
     * external and internal incomings add intents of their own while still counting as
     * IncomingsListIntent.
     */
    interface ExternalIncomingsSpecificsIntent : IncomingsListIntent

    interface InternalIncomingsSpecificsIntent : IncomingsListIntent
}
