/*
 * Builds a Koin module that gives each shipment screen its own state manager and pulls in the
 * shipment domain definitions. Each manager lives in a scope whose qualifier is a Screens entry's
 * name. Inside that scope it is created on first request and then reused, so screens never share a
 * manager instance. The four managers after the list manager each take one dependency, resolved by
 * type from the container.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.returnAndRelocation.shipment.domain.shipmentDomainModule
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.ShipmentDocumentDetailsStateManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.ShipmentDocumentListStateManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionStateManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddStateManager
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteStateManager

val shipmentModule = module {
    /** Domain module. */
    includes(shipmentDomainModule)

    /** Scope: Screens.SHIPMENT_DOCUMENT_LIST */
    scope(named(Screens.SHIPMENT_DOCUMENT_LIST.name)) {
        // The list manager takes no dependencies, so nothing is resolved when it is built.
        scoped { ShipmentDocumentListStateManager() }
    }

    /** Scope: Screens.SHIPMENT_DOCUMENT_DETAILS */
    scope(named(Screens.SHIPMENT_DOCUMENT_DETAILS.name)) {
        // The qualifier string must match the name used when the scope is opened, so renaming a
        // Screens entry changes it.
        scoped {
            ShipmentDocumentDetailsStateManager(
                get()
            )
        }
    }

    /** Scope: Screens.SHIPMENT_POSITION */
    scope(named(Screens.SHIPMENT_POSITION.name)) {
        scoped {
            ShipmentPositionStateManager(
                get()
            )
        }
    }

    /** Scope: Screens.SHIPMENT_POSITION_SCAN_ADD */
    scope(named(Screens.SHIPMENT_POSITION_SCAN_ADD.name)) {
        scoped {
            ShipmentPositionScanAddStateManager(
                get()
            )
        }
    }

    /** Scope: Screens.SHIPMENT_POSITION_SCAN_DELETE */
    scope(named(Screens.SHIPMENT_POSITION_SCAN_DELETE.name)) {
        scoped {
            ShipmentPositionScanDeleteStateManager(
                get()
            )
        }
    }
}
