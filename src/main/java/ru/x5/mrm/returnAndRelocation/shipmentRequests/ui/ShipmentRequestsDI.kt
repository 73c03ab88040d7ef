/*
 * Registers a Koin module that includes the domain module and gives each shipment-request screen
 * state manager its own named scope, so each open scope holds one manager instance, released when
 * that scope closes.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.shipmentRequestsDomainModule
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.ShipmentRequestCreationStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.ShipmentDefectSelectorStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.ShipmentRequestDetailStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.ShipmentIncomingSelectorStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.ShipmentRequestListStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.ShipmentRecipientSelectorStateManager

val shipmentRequestsModule = module {
    // Brings the domain module's definitions into any Koin setup that loads this one.
    includes(shipmentRequestsDomainModule)

    scope(named("REQUEST_LIST")) {
        // scopedOf builds the manager through its constructor, resolving each parameter from Koin,
        // and reuses that instance within one scope instance.
        scopedOf(::ShipmentRequestListStateManager)
    }
    scope(named("CREATION")) {
        scopedOf(::ShipmentRequestCreationStateManager)
    }
    scope(named("RECIPIENT_SELECTOR")) {
        scopedOf(::ShipmentRecipientSelectorStateManager)
    }
    scope(named("DETAIL")) {
        scopedOf(::ShipmentRequestDetailStateManager)
    }
    scope(named("POSITION")) {
        scopedOf(::ShipmentRequestPositionStateManager)
    }
    scope(named("DEFECT_SELECTOR")) {
        scopedOf(::ShipmentDefectSelectorStateManager)
    }
    // Each name here must match the qualifier used when the scope is created.
    scope(named("INCOMING_SELECTOR")) {
        scopedOf(::ShipmentIncomingSelectorStateManager)
    }
}
