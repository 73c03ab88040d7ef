/*
 * Lists the outcomes the incomings list can emit as UiRoute values: a text message, or opening a
 * document, linked reclamations or receipt detail info. Most routes carry the same receipt payload
 * as the intent of the same name. OpenDocument also carries the incoming type from the home
 * component, which the intent does not have.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

sealed interface IncomingsListRoute : UiRoute {

    data class ShowMessage(
        val message: String
    ) : IncomingsListRoute

    data class OpenDocument(
        val receipt: Receipt,
        val incomingType: IncomingsHomeComponent.IncomingType
    ) : IncomingsListRoute

    data class OpenLinkedReclamations(val receipt: Receipt) : IncomingsListRoute

    data class TransportViolationInfo(val transportViolation: Receipt.TransportViolation) :
        IncomingsListRoute

    data class ContactlessAcceptanceInfo(val contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) :
        IncomingsListRoute

    /**
     * These are open extension points, like those on the intent side, so each incomings variant
     * can declare routes of its own.
     */
    interface ExternalIncomingsSpecificsRoute : IncomingsListRoute

    interface InternalIncomingsSpecificsRoute : IncomingsListRoute
}
